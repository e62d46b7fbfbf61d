/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using the secret's bytes as the
 * key and a constant sixteen-character IV. Every public method gets a freshly initialized Cipher
 * from common and runs a single doFinal, so calls share no cipher state. The three pairs of
 * methods differ only in encoding: raw bytes, standard Base64 strings, and URL-safe Base64 with
 * the padding stripped.
 */
package cn.melnemex.common.utils;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.springframework.util.Base64Utils;

public class CryptUtil {

    /**
     * Sixteen bytes, matching the AES block size that CBC requires for its IV.
     */
    private static final byte[] IV = "0000000000000000".getBytes();


    public static String encrypt(String str, String secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher =  common(secret, true);
        // Text is encoded with the platform default charset, and decrypt decodes with the same
        // default, so a round trip between machines assumes both use the same one.
        byte[] data = cipher.doFinal(str.getBytes());
        return Base64Utils.encodeToString(data);
    }

    public static String decrypt(String base64Str, String secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
       Cipher cipher =  common(secret, false);
        byte[] data = cipher.doFinal(Base64Utils.decode(base64Str.getBytes()));
        return new String(data,Charset.defaultCharset());
    }

    public static byte[] encrypt(byte[] data, String secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher =  common(secret, true);
        return cipher.doFinal(data);
    }

    public static byte[] decrypt(byte[] data, String secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher =  common(secret, false);
        return cipher.doFinal(data);
    }

    public static String encryptSafe(String str, String secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher =  common(secret, true);
        byte[] data = cipher.doFinal(str.getBytes());
        // PKCS5 pads to whole 16-byte blocks: 5 bytes of text give 16 bytes of ciphertext, which
        // is 24 Base64 characters ending in "==", or 22 once the padding is removed.
        return Base64Utils.encodeToUrlSafeString(data).replace("=","");
    }

    public static String decryptSafe(String base64Str, String secret) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher =  common(secret, false);
        // The URL-safe decoder accepts input whose '=' padding is missing, which is what lets
        // output from encryptSafe round-trip.
        byte[] data = cipher.doFinal(Base64Utils.decodeUrlSafe(base64Str.getBytes()));
        return new String(data,Charset.defaultCharset());
    }

    private static Cipher common(String secret, Boolean isEncrypt) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException {
        // AES accepts only 16, 24 or 32 key bytes, so a secret of any other byte length makes init
        // throw InvalidKeyException.
        byte[] key = secret.getBytes();
        SecretKeySpec keySpec = new SecretKeySpec(key,"AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(isEncrypt?Cipher.ENCRYPT_MODE: Cipher.DECRYPT_MODE,keySpec,new IvParameterSpec(IV));
        return cipher;
    }
}
