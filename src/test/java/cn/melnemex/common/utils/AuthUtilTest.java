/*
 * Checks AuthUtil's answers to a failed login check on a mock request and response. An ajax
 * request gets a code 2 JSON body, a page request is redirected, and forbidden gives status 403
 * with a text body. JUnit builds a new instance for each test, so each test starts with a fresh
 * request and response.
 */
package cn.melnemex.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

class AuthUtilTest {

    private final MockHttpServletRequest request = new MockHttpServletRequest();

    private final MockHttpServletResponse response = new MockHttpServletResponse();

    @Test
    void ajaxGetsNeedLoginJson() throws Exception {
        request.addHeader("X-Requested-With", "XMLHttpRequest");
        AuthUtil.defaultAuthFail(request, response);
        assertEquals("{\"code\":2,\"msg\":\"您还没有登录\"}", response.getContentAsString());
    }

    @Test
    void pageIsRedirectedToTheAddressOrElseTheRefererOrElseTheRoot() throws Exception {
        // The request keeps this referer for the second call, so only the missing address changes
        // that outcome; the third call uses a new request without a referer.
        request.addHeader("referer", "/from");
        AuthUtil.defaultAuthFail(request, response, "/login");
        assertEquals("/login", response.getRedirectedUrl());
        // A new response is used for each call, so each redirect is read on its own.
        MockHttpServletResponse second = new MockHttpServletResponse();
        AuthUtil.defaultAuthFail(request, second);
        assertEquals("/from", second.getRedirectedUrl());
        MockHttpServletResponse third = new MockHttpServletResponse();
        AuthUtil.defaultAuthFail(new MockHttpServletRequest(), third);
        assertEquals("/", third.getRedirectedUrl());
    }

    @Test
    void forbiddenGives403() throws Exception {
        AuthUtil.forbidden(request, response);
        assertEquals(403, response.getStatus());
        assertEquals("禁止访问", response.getContentAsString());
    }
}
