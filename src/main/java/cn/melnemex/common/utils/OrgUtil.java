/*
 * Works out the organization id of a request by trying sources in a fixed order: the orgid header,
 * the _orgid_ parameter, the orgid cookie, a match in a User-Agent that contains chuangqi.o, and
 * finally the numeric first segment of client_id. An id found in any source other than the cookie
 * is written back as an orgid cookie with path /, so later requests from the same browser are
 * resolved at the cookie step. Numeric checks go through StringTypeUtil.NUMERIC.
 */
package cn.melnemex.common.utils;

import cn.melnemex.common.constant.RegExpEnum;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

public class OrgUtil {
	
	private static final Logger log = LoggerFactory.getLogger(OrgUtil.class);
	
	private static final String APP_SYMBOL = "chuangqi.o";
	
	public static Integer getOrgid(HttpServletRequest request,HttpServletResponse response) {

		Integer orgid = getOrgidFromHeader(request,response);
		
		if(orgid !=null) {
			return orgid;
		}
		
		orgid = getOrgidFromParamater(request,response);
		
		if(orgid !=null) {
			saveToCookie(response,orgid+"");
			return orgid;
		}
		
		orgid = getOrgidFromCookie(request);
		
		if(orgid !=null) {
			return orgid;
		}
		
		orgid = getOrgidFromAgent(request);
		
		if(orgid == null) {
			orgid = getOrgidFromClientId(request);
		}
		
		if(orgid != null) {
			saveToCookie(response, orgid+"");
		}
		
		//从agent或client_id获取的orgid,设置到attribute
		request.setAttribute("orgid", orgid);
		
		return orgid;
		
	}
	
	/**
	 * 从header获取OrgId
	 */
	private static Integer getOrgidFromHeader(HttpServletRequest request,HttpServletResponse response) {
		String orgid = request.getHeader("orgid");
		// A null response skips this source entirely, not just the cookie write.
		if (!StringTypeUtil.NUMERIC.is(orgid) || response == null) {
			return null;
		}
		saveToCookie(response, orgid);
		return Integer.parseInt(orgid);
	}
	
	public static Integer getOrgidFromParamater(HttpServletRequest request,HttpServletResponse response) {
		
		String orgid = request.getParameter("_orgid_");
		
		if (!StringTypeUtil.NUMERIC.is(orgid) || response == null) {
			return null;
		}
		
		saveToCookie(response, orgid);
		
		return Integer.parseInt(orgid);
	}
	
	private static Integer getOrgidFromClientId(HttpServletRequest request) {
		String clientId = request.getParameter("client_id");
		if(clientId ==null || "".equals(clientId)) {
			return null;
		}
		String[] segs = clientId.split("-");
		// Only the text before the first '-' counts: "42-abc" gives 42, while "abc-42" gives null.
		if(StringTypeUtil.NUMERIC.is(segs[0])) {
			return Integer.parseInt(segs[0]);
		}
		return null;
	}
	
	/**
	 * 从 cookie获取orgid
	 */
	private static Integer getOrgidFromCookie(HttpServletRequest request) {

		Cookie[] cookies = request.getCookies();

		log.info("orgid from cookie {}",request.getCookies());

		if (cookies == null) {
			return null;
		}

		for (Cookie cookie : cookies) {
			if (!"orgid".equals(cookie.getName())) {
				continue;
			}

			// The first cookie named orgid decides; a non-numeric value ends the search rather
			// than trying any later cookies.
			if (!StringTypeUtil.NUMERIC.is(cookie.getValue())) {
				return null;
			}

			return Integer.parseInt(cookie.getValue());
		}

		return null;
	}
	
	private static Integer getOrgidFromAgent(HttpServletRequest request) {
		String agent = request.getHeader("User-Agent");
		if(ObjectUtils.isEmpty(agent)) {
			return null;
		}
		if(!agent.contains(APP_SYMBOL)) {
			return null;
		}
		Pattern pattern = RegExpEnum.APPORGID.getPattern();
		Matcher matcher = pattern.matcher(agent);
		if(!matcher.find()) {
			return null;
		}
		String orgid = matcher.group(0);
		// group(0) is the whole match; after every "o." is removed the rest is parsed, and
		// parseInt throws if anything non-numeric remains.
		return Integer.parseInt(orgid.replace("o.", ""));
	}
	
	private static void saveToCookie(HttpServletResponse response,String orgid) {
		if(orgid !=null && response != null) {
			Cookie cookie = new Cookie("orgid", orgid);
			cookie.setPath("/");
			response.addCookie(cookie);
		}
	}
}
