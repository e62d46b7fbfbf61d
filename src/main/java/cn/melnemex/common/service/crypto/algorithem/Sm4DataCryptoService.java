/*
 * Implements SM4 through Hutool's SmUtil, using Hutool's default SM4 settings. The String encrypt
 * returns Base64 text, and the String decrypt reverses it by decoding with Base64Util and reading
 * the plaintext as UTF-8. The byte methods work on raw ciphertext with no encoding.
 */
package cn.melnemex.common.service.crypto.algorithem;

import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SymmetricCrypto;
import cn.melnemex.common.service.crypto.DataCryptoInterface;
import cn.melnemex.common.utils.Base64Util;

import java.nio.charset.StandardCharsets;

/**
 * @Description 国密算法实现
 *              sm4 加解密实现
 */
public class Sm4DataCryptoService implements DataCryptoInterface {

    @Override
    public String encrypt(String data, String secret) throws Exception {
        //new了一个SymmetricCrypto对象，使用SM4算法
        SymmetricCrypto sm4 = SmUtil.sm4(secret.getBytes(StandardCharsets.UTF_8));
        return sm4.encryptBase64(data);
    }

    @Override
    public String decrypt(String data, String secret) throws Exception {
        //new了一个SymmetricCrypto对象，使用SM4算法
        SymmetricCrypto sm4 = SmUtil.sm4(secret.getBytes(StandardCharsets.UTF_8));
        // Expects the Base64 text that the String encrypt produces; output of the byte encrypt
        // must be Base64-encoded before it can be passed here.
        return sm4.decryptStr(Base64Util.decode(data), StandardCharsets.UTF_8);
    }

    @Override
    public byte[] encrypt(byte[] data, String secret) throws Exception {
        //new了一个SymmetricCrypto对象，使用SM4算法
        SymmetricCrypto sm4 = SmUtil.sm4(secret.getBytes(StandardCharsets.UTF_8));
        return sm4.encrypt(data);
    }

    @Override
    public byte[] decrypt(byte[] data, String secret) throws Exception {
        //new了一个SymmetricCrypto对象，使用SM4算法
        SymmetricCrypto sm4 = SmUtil.sm4(secret.getBytes(StandardCharsets.UTF_8));
        return sm4.decrypt(data);
    }
}
