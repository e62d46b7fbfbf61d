/*
 * Checks small helpers on plain values and mock requests: agent sniffing, string patterns, ordered
 * map merging and algorithem names.
 */
package cn.melnemex.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.melnemex.common.service.crypto.algorithem.Algorithem;

import java.util.LinkedHashMap;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * UserAgentUtil, StringTypeUtil, PubUtil.mergeList and Algorithem.contain.
 */
class SmallChecksTest {

    private static MockHttpServletRequest agent(String userAgent) {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addHeader("User-Agent", userAgent);
        return request;
    }

    @Test
    void userAgents() {
        // A Windows agent counts as a PC and Android and iPhone agents do not; a missing
        // User-Agent header gives false rather than an error.
        assertTrue(UserAgentUtil.isPc(agent("Mozilla/5.0 (Windows NT 10.0; Win64; x64)")));
        assertFalse(UserAgentUtil.isPc(agent("Mozilla/5.0 (Linux; Android 13)")));
        assertFalse(UserAgentUtil.isPc(agent("Mozilla/5.0 (iPhone; CPU iPhone OS 16_0)")));
        assertFalse(UserAgentUtil.isPc(new MockHttpServletRequest()));
        // isApp is true for an agent carrying the app marker and false when there is no agent.
        assertTrue(UserAgentUtil.isApp(agent("Mozilla/5.0 chuangqi.o.4")));
        assertFalse(UserAgentUtil.isApp(new MockHttpServletRequest()));
        MockHttpServletRequest ajax = new MockHttpServletRequest();
        // The lower-case header value still counts, so the ajax check ignores case.
        ajax.addHeader("X-Requested-With", "xmlhttprequest");
        assertTrue(UserAgentUtil.isAjax(ajax));
        assertFalse(UserAgentUtil.isAjax(new MockHttpServletRequest()));
    }

    @Test
    void stringTypes() {
        // A leading zero is accepted because NUMERIC checks for digits only, and null gives false.
        assertTrue(StringTypeUtil.NUMERIC.is("0123"));
        assertFalse(StringTypeUtil.NUMERIC.is("12a"));
        assertFalse(StringTypeUtil.NUMERIC.is(null));
        // PHONE wants 11 digits starting with 1: the second value starts with 2, and the third has
        // only 10 digits.
        assertTrue(StringTypeUtil.PHONE.is("13800138000"));
        assertFalse(StringTypeUtil.PHONE.is("23800138000"));
        assertFalse(StringTypeUtil.PHONE.is("1380013800"));
    }

    @Test
    void mergeListAndAlgorithems() {
        LinkedHashMap<String, Integer> src = new LinkedHashMap<>();
        src.put("a", 1);
        src.put("b", 2);
        LinkedHashMap<String, Integer> to = new LinkedHashMap<>();
        to.put("b", 0);
        to.put("c", 3);
        // The result keeps to's order with values overwritten from src (b becomes 2), then appends
        // src's new keys (a) at the end.
        assertEquals("{b=2, c=3, a=1}", PubUtil.mergeList(src, to).toString());

        assertTrue(Algorithem.contain("aes"));
        assertTrue(Algorithem.contain("sm4"));
        // contain is case-sensitive and accepts null, and DecryptRequest upper-cases the name only
        // after contain has accepted it.
        assertFalse(Algorithem.contain("AES"));
        assertFalse(Algorithem.contain(null));
    }
}
