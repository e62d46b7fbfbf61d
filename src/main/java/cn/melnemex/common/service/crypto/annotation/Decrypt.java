/*
 * Marks a controller method or class whose request body should be decrypted. It is kept at runtime
 * so that marked can find it by reflection.
 */
package cn.melnemex.common.service.crypto.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 解密
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Decrypt {
    String value() default "aes";
    String algorithem() default "";
}
