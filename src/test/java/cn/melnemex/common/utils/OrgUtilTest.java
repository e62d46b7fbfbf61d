/*
 * Checks how OrgUtil.getOrgid finds an organisation id on a request, which source wins, which
 * values are passed over, and when the id is written back as the orgid cookie. The sources are
 * removed one by one from a single request, so each assertion sees the next source in line.
 */
package cn.melnemex.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class OrgUtilTest {

    /**
     * A user agent with the app marker, from which the test expects the id 4.
     */
    private static final String APP_AGENT = "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 chuangqi.o.4";

    private final MockHttpServletRequest request = new MockHttpServletRequest();

    /**
     * Checks the orgid found and returns the orgid cookie written, or null.
     */
    private String cookieOf(Integer expected) {
        // A new response is used for each call, so only that call's cookie is read.
        MockHttpServletResponse response = new MockHttpServletResponse();
        assertEquals(expected, OrgUtil.getOrgid(request, response));
        Cookie cookie = response.getCookie("orgid");
        return cookie == null ? null : cookie.getValue();
    }

    @Test
    void takesHeaderParameterCookieAgentThenClientIdInThatOrder() {
        request.addHeader("orgid", "1");
        request.addParameter("_orgid_", "2");
        request.setCookies(new Cookie("orgid", "3"));
        request.addHeader("User-Agent", APP_AGENT);
        request.addParameter("client_id", "5-web");
        assertEquals("1", cookieOf(1));
        request.removeHeader("orgid");
        assertEquals("2", cookieOf(2));
        request.removeParameter("_orgid_");
        // An id taken from the cookie itself is not written back, so no cookie is set.
        assertNull(cookieOf(3));
        request.setCookies();
        assertEquals("4", cookieOf(4));
        request.removeHeader("User-Agent");
        assertEquals("5", cookieOf(5));
        // The last id found is also stored as a request attribute, an Integer equal to 5.
        assertEquals(5, request.getAttribute("orgid"));
    }

    @Test
    void passesOverNonNumericValues() {
        request.addHeader("orgid", "one");
        request.addParameter("_orgid_", "2x");
        // client_id must start with the number, so web-5 is passed over, just like one and 2x.
        request.addParameter("client_id", "web-5");
        request.addHeader("User-Agent", APP_AGENT);
        assertEquals("4", cookieOf(4));
        request.removeHeader("User-Agent");
        // With no usable source left, the result is null and no cookie is written.
        assertNull(cookieOf(null));
    }
}
