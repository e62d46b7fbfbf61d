/*
 * Names the two built-in algorithms by the lowercase string used in config, each paired with the
 * name of the class that implements it.
 */
package cn.melnemex.common.service.crypto.algorithem;

/**
 * @Description 算法
 */
public enum Algorithem {
    AES("aes", "cn.melnemex.common.service.crypto.algorithem.AesDataCryptoService"),
    SM4("sm4", "cn.melnemex.common.service.crypto.algorithem.Sm4DataCryptoService"),
    ;

    private final String name;
    private final String clazz;

    Algorithem(String name, String clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getClazz() {
        return clazz;
    }

    public String getName() {
        return name;
    }

    /**
     * Tests only the exact literals, case-sensitively, so AES or null returns false; the result is
     * never null.
     */
    public static Boolean contain(String name) {
        return "aes".equals(name) || "sm4".equals(name);
    }
}
