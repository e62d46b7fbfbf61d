/*
 * Shared HTTP literals: default ports, URL scheme prefixes, path patterns, method names, a request
 * header name and value, and local host names.
 */
package cn.melnemex.common.constant;

public class HttpNamer {

    /**
     * 80 and 443 are the standard default ports for http and https, so URLs on them usually leave
     * the port out.
     */
    public static final Integer DEFAULT_PORT = 80;
    public static final Integer SSL_PORT = 443;
    public static final String PROTOCOL_HTTP = "http://";
    public static final String PROTOCOL_HTTPS = "https://";
    public static final String MAIN_PREFIX = "www.";
    public static final String ROOT = "/";
    public static final String ALL_PATH = "/**";
    public static final String STATIC = "/static";
    public static final String FAVICON = "/favicon.ico";

    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String OPTIONS = "OPTIONS";
    public static final String DELETE = "DELETE";
    public static final String UNKNOWN = "UNKNOWN";

    /**
     * Scripted requests conventionally send header x-requested-with with value XMLHttpRequest;
     * HTTP header names match case-insensitively, so the lower-case name still matches.
     */
    public static final String XML_HTTP_REQUEST = "XMLHttpRequest";
    public static final String X_REQUESTED_WITH = "x-requested-with";

    public static final String IP = "ip";
    public static final String SOURCE = "source";
    public static final String REFERER = "referer";

    public static final String LOCALHOSTIP = "127.0.0.1";
    public static final String LOCALHOST = "localhost";
}
