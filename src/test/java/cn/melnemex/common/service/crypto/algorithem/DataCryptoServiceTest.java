/*
 * Checks the two built-in DataCryptoInterface implementations and CryptUtil's safe form. It
 * compares string encryption with fixed ciphertexts, round-trips byte arrays, and expects failure
 * with a wrong key. KEY has 16 characters, the key length that aes-128 and sm4 take. TEXT mixes
 * ASCII and Chinese, so the UTF-8 handling is covered.
 */
package cn.melnemex.common.service.crypto.algorithem;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.melnemex.common.service.crypto.DataCryptoInterface;
import cn.melnemex.common.utils.CryptUtil;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The ciphertexts are openssl's: aes-128-cbc with the IV "0000000000000000", and sm4-ecb.
 */
class DataCryptoServiceTest {

    private static final String KEY = "1234567890abcdef";
    private static final String TEXT = "hello 世界";
    private static final String AES_TEXT = "h/HRl8mcZqdNl2myivmCWQ==";
    private static final String SM4_TEXT = "6k80w6So2MYb3Eh2JMKlOw==";

    @Test
    void stringsEncryptToKnownCiphertextAndBack() throws Exception {
        // Fixed expected ciphertexts require the output to be deterministic, giving the same
        // Base64 string for the same key and text every time.
        assertEquals(AES_TEXT, new AesDataCryptoService().encrypt(TEXT, KEY));
        assertEquals(TEXT, new AesDataCryptoService().decrypt(AES_TEXT, KEY));
        assertEquals(SM4_TEXT, new Sm4DataCryptoService().encrypt(TEXT, KEY));
        assertEquals(TEXT, new Sm4DataCryptoService().decrypt(SM4_TEXT, KEY));
        // encryptSafe gives the AES ciphertext in URL-safe Base64 without padding: '/' becomes '_'
        // and the trailing '==' is dropped.
        assertEquals("h_HRl8mcZqdNl2myivmCWQ", CryptUtil.encryptSafe(TEXT, KEY));
        assertEquals(TEXT, CryptUtil.decryptSafe("h_HRl8mcZqdNl2myivmCWQ", KEY));
    }

    @Test
    void bytesRoundTrip() throws Exception {
        byte[] data = TEXT.getBytes(StandardCharsets.UTF_8);
        for (DataCryptoInterface crypto : Arrays.asList(new AesDataCryptoService(), new Sm4DataCryptoService())) {
            byte[] encrypted = crypto.encrypt(data, KEY);
            // Compared through Arrays.toString because assertNotEquals on two arrays compares
            // references, not contents.
            assertNotEquals(Arrays.toString(data), Arrays.toString(encrypted));
            assertArrayEquals(data, crypto.decrypt(encrypted, KEY));
        }
    }

    @Test
    void aWrongKeyFails() {
        // Decrypting with a different key of the same length is expected to throw, of any
        // Exception type.
        assertThrows(Exception.class, () -> new AesDataCryptoService().decrypt(AES_TEXT, "fedcba0987654321"));
        assertThrows(Exception.class, () -> new Sm4DataCryptoService().decrypt(SM4_TEXT, "fedcba0987654321"));
    }
}
