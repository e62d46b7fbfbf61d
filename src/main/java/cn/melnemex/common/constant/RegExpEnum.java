/*
 * Regular expressions kept as source strings and compiled on demand.
 */
package cn.melnemex.common.constant;

import java.util.regex.Pattern;

public enum RegExpEnum {

    NUMERIC("^[0-9]+$"),
    PHONE("^1[0-9]{10}$"),
    COMMA(","),
    APPORGID("o.\\d+"),
    VLINE("\\|")
    ;

    private final String val;

    RegExpEnum(String val) {
        this.val = val;
    }

    public String getVal() {
        return val;
    }

    /**
     * Compiles a new Pattern on every call; nothing is cached.
     */
    public Pattern getPattern() {
        return Pattern.compile(val);
    }

}
