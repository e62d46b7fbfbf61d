package cn.melnemex.common.config.configure;

import java.util.List;

import lombok.Data;

/**
 * The properties under vite.crypto. An empty algorithem turns encryption and decryption off.
 */
@Data
public class CryptoConfig {

    private List<String> include;

    /**
     * aes, sm4 or the class name of a DataCryptoInterface.
     */
    private String algorithem;

    private String secret;

}
