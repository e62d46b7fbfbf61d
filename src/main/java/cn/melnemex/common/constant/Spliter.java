/*
 * Separator and bracket symbols, defined once as one-character Strings and once as boxed
 * Characters, plus WORD_REGEX, which matches two word characters. Several of the String forms are
 * regex metacharacters ('.', '|', '?', '*', '(', '[', '{', backslash). Passing them straight to
 * String.split or Pattern treats them as syntax, not as literal text. Pattern.quote makes them
 * literal.
 */
package cn.melnemex.common.constant;

public class Spliter {

    // ':'
    public static final String COLON = ":";
    // ','
    public static final String COMMA = ",";
    // ';'
    public static final String SEMICOLON = ";";
    // '-'
    public static final String H_LINE = "-";
    // '|'
    public static final String V_LINE = "|";
    // '.'
    public static final String DOT = ".";
    // '@'
    public static final String AT = "@";
    // '-'
    public static final String HYPHEN = "-";
    // '='
    public static final String EQUAL = "=";
    // '|'
    public static final String V_SEPARATOR = "|";
    // '?'
    public static final String QUERY = "?";
    // '&'
    public static final String ANDC = "&";
    // '#'
    public static final String SIGNN = "#";
    // '/'
    public static final String SLASH = "/";
    // '('
    public static final String OPEN_PARENTHESIS = "(";
    // ')'
    public static final String CLOSE_PARENTHESIS = ")";
    // '['
    public static final String OPEN_BRACKET = "[";
    // ']'
    public static final String CLOSE_BRACKET = "]";
    // '{'
    public static final String OPEN_BRACE = "{";
    // '}'
    public static final String CLOSE_BRACE = "}";
    // '\'
    public static final String BACKLASH = "\\";
    // tab
    public static final String TAB = "\t";
    // enter
    public static final String ENTER = "\n";
    // '*'
    public static final String ASTERISK = "*";
    // two word characters
    public static final String WORD_REGEX = "\\w\\w";

    /**
     * These are boxed Characters; comparing one to a char unboxes it, while == between two
     * Character objects compares references.
     */
    public static final Character C_COLON = ':';
    public static final Character C_COMMA = ',';
    public static final Character C_SEMICOLON = ';';
    /**
     * H_LINE and HYPHEN hold the same '-' character, so either name matches it.
     */
    public static final Character C_H_LINE = '-';
    /**
     * V_LINE and V_SEPARATOR are both '|', in this block and in the String block above.
     */
    public static final Character C_V_LINE = '|';
    /**
     * Used as a regex, '.' matches any character.
     */
    public static final Character C_DOT = '.';
    public static final Character C_AT = '@';
    public static final Character C_HYPHEN = '-';
    public static final Character C_EQUAL = '=';
    public static final Character C_V_SEPARATOR = '|';
    public static final Character C_QUERY = '?';
    public static final Character C_ANDC = '&';
    public static final Character C_SIGNN = '#';
    public static final Character C_SLASH = '/';
    /**
     * This is the Java escape for a single backslash, so the value is one character long.
     */
    public static final Character C_BACKLASH = '\\';
    public static final Character C_ASTERISK = '*';
    public static final Character C_OPEN_PARENTHESIS = '(';
    public static final Character C_CLOSE_PARENTHESIS = ')';
    public static final Character C_OPEN_BRACKET = '[';
    public static final Character C_CLOSE_BRACKET = ']';
    public static final Character C_OPEN_BRACE = '{';
    public static final Character C_CLOSE_BRACE = '}';

}
