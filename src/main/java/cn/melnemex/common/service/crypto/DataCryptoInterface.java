/*
 * Contract for symmetric crypto keyed by a secret string, in String and byte[] forms.
 * EncryptResponse picks an implementation and calls the String encrypt.
 */
package cn.melnemex.common.service.crypto;

/**
 * @Description
 * - 数据加解密接口
 */
public interface DataCryptoInterface {
    public String encrypt(String data, String secret) throws Exception;

    public byte[] encrypt(byte[] data, String secret) throws Exception;

    public String decrypt(String data, String secret) throws Exception;

    public byte[] decrypt(byte[] data, String secret) throws Exception;

}
