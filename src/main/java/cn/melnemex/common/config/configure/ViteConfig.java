package cn.melnemex.common.config.configure;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Bound to the properties under vite. crypto starts empty, so an unset vite.crypto means no
 * algorithem.
 */
@Data
@Component
@ConfigurationProperties(prefix = "vite")
public class ViteConfig {

    private CryptoConfig crypto = new CryptoConfig();

}
