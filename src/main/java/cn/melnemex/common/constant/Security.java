/*
 * A cipher transformation plus lower-case names for symmetric, asymmetric and digest algorithms.
 */
package cn.melnemex.common.constant;

public class Security {

    /**
     * Uses the javax.crypto Cipher form algorithm/mode/padding; CBC mode with AES needs a 16-byte
     * IV.
     */
    public static final String ALGORITHEM = "AES/CBC/PKCS5Padding";

    public static final String AES = "aes";
    public static final String SM4 = "sm4";
    public static final String DES = "des";
    public static final String RSA = "rsa";
    public static final String SM2 = "sm2";

    public static final String MD5 = "md5";
    public static final String SM3 = "sm3";
    public static final String SHA1 = "sha1";
    public static final String SHA256 = "sha256";

}
