/*
 * Classifies a request from its headers. isPc is false only when User-Agent is missing or contains
 * Android, iPad or iPhone, matched case-sensitively, so any other agent counts as PC. isApp looks
 * for chuangqi in User-Agent, and isAjax compares X-Requested-With to XMLHttpRequest, ignoring
 * case.
 */
package cn.melnemex.common.utils;

import javax.servlet.http.HttpServletRequest;

public class UserAgentUtil {
    private static final String IPAD = "iPad";
    private static final String IPHONE = "iPhone";
    private static final String ANDROID = "Android";
    private static final String CHUANGQI = "chuangqi";
    
    public static Boolean isPc(HttpServletRequest request) {
    	String userAgent = request.getHeader("user-agent");
    	if(userAgent == null) {
    		return false;
    	}
    	
    	if(userAgent.contains(ANDROID)) {
    		return false;
    	}
    	
    	if(userAgent.contains(IPAD) || userAgent.contains(IPHONE)) {
    		return false;
    	}
    	
    	return true;
    }

    public static Boolean isApp(HttpServletRequest request) {
        String userAgent = request.getHeader("user-agent");
        return userAgent != null && userAgent.contains(CHUANGQI);
    }

    public static Boolean isAjax(HttpServletRequest request){
        return "XMLHttpRequest".equalsIgnoreCase(request.getHeader("x-requested-with"));
    }
}
