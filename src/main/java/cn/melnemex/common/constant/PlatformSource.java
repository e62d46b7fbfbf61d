/*
 * Four lower-case string identifiers for client platforms, held as compile-time constants.
 */
package cn.melnemex.common.constant;

public class PlatformSource {

    public static final String WEB = "web";
    public static final String WECHATWEB = "wechatweb";
    public static final String APP = "app";
    public static final String MINIPRO = "minipro";


}
