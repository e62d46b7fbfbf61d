/*
 * Application result messages and codes: 1 means success, 0 failure, 2 login required.
 */
package cn.melnemex.common.constant;

public class ResultCode {

    public static final String OK = "OK";
    public static final String FAIL = "FAIL";
    public static final String NEEDLOGIN = "Need Login";
    public static final Integer OK_CODE = 1;
    public static final Integer FAIL_CODE = 0;
    public static final Integer NEED_LOGIN  = 2;

    /**
     * These two reuse HTTP status numbers, unlike the 0/1/2 codes above.
     */
    public static final Integer UNAUTHORIZED = 401;
    public static final Integer FORBIDDEN = 403;


}
