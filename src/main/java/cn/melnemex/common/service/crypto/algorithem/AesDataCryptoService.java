/*
 * Passes each of the four operations unchanged to CryptUtil with the same secret, so the cipher
 * mode, key handling and output format are whatever CryptUtil does. Lombok's @NonNull on the
 * String methods adds a check that throws NullPointerException for null data before CryptUtil is
 * called.
 */
package cn.melnemex.common.service.crypto.algorithem;

import cn.melnemex.common.service.crypto.DataCryptoInterface;
import cn.melnemex.common.utils.CryptUtil;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

/**
 * @Description
 * - aes加解密服务
 */
@Slf4j
public class AesDataCryptoService implements DataCryptoInterface {
    @Override
    public String encrypt(@NonNull String data, String secret) throws Exception {
        return CryptUtil.encrypt(data, secret);
    }

    @Override
    public String decrypt(@NonNull String data, String secret) throws Exception {
        return CryptUtil.decrypt(data, secret);
    }

    @Override
    public byte[] encrypt(byte[] data, String secret) throws Exception {
        return CryptUtil.encrypt(data, secret);
    }

    @Override
    public byte[] decrypt(byte[] data, String secret) throws Exception {
        return CryptUtil.decrypt(data, secret);
    }
}
