/*
 * Duration constants in whole seconds, except MICRO_SECOND, which holds the factor 1000; all are
 * boxed Integer values.
 */
package cn.melnemex.common.constant;

/**
 * Longer spans are derived from HOUR: DAY = 3600 × 24 = 86400, HALF_MONTH = 1296000 and MONTH =
 * 2592000, all well within int range.
 */
public class ExpireTime {

    // 微妙：1/1000
    public static final Integer MICRO_SECOND = 1000;
    // 1s
    public static final Integer SECOND = 1;
    // 5s
    public static final Integer FIVE_SECOND = 5;
    // 10s
    public static final Integer TEN_SECOND = 10;
    // 30s
    public static final Integer HALF_MINUTE = 30;
    // 1m
    public static final Integer MINUTE = 60;
    // 5m
    public static final Integer FIVE_MINUTE = 300;
    // 0.5h
    public static final Integer HALF_HOUR = 1800;
    // 1h
    public static final Integer HOUR = 3600;
    // 24h
    public static final Integer DAY = HOUR * 24;
    // 15d
    public static final Integer HALF_MONTH = DAY * 15;
    // 30d
    public static final Integer MONTH = DAY * 30;
}
