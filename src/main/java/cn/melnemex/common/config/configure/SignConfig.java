/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for these seven
 * nullable, unvalidated settings fields.
 */
package cn.melnemex.common.config.configure;

import java.util.List;

import lombok.Data;

@Data
public class SignConfig {

    private List<String> include;

    private List<String> exclude;

    private String checker;

    private String secret;

    private Integer timeout;

    private Boolean debug;

    private String signUsedResolver;

}
