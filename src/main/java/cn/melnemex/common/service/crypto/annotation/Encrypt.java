/*
 * Marks a controller method or class whose Response body EncryptResponse encrypts. A method-level
 * mark outranks UnEncrypt on the class.
 */
package cn.melnemex.common.service.crypto.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Description 加密
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Encrypt {
    String value() default "aes";

    /**
     * 加密算法
     */
    String algorithem() default "";
}
