/*
 * Answers requests that failed authentication or authorization. defaultAuthFail sends Ajax
 * callers, detected by UserAgentUtil.isAjax, a Gson-serialized Response carrying
 * ResultCode.NEED_LOGIN and redirects everyone else. forbidden replies with status 403 and a text
 * body through ResponseUtil.
 */
package cn.melnemex.common.utils;

import cn.melnemex.common.constant.HttpNamer;
import cn.melnemex.common.constant.ResultCode;
import cn.melnemex.common.entity.Response;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;

public class AuthUtil {

	private static final Logger log = LoggerFactory.getLogger(AuthUtil.class);
	
	/**
	 * Delegates with a null redirect, so the target comes from the Referer header or the
	 * application root.
	 */
	public static void defaultAuthFail(HttpServletRequest request, HttpServletResponse response) throws IOException {
		defaultAuthFail(request, response,null);
	}
	
	public static void defaultAuthFail(HttpServletRequest request, HttpServletResponse response,String redirect) throws IOException {

		if (UserAgentUtil.isAjax(request)) {
			log.info("跳转到登录界面-ajax");
			response.setCharacterEncoding("UTF-8");
			Writer writer = response.getWriter();
			Response<String> res = new Response<>(ResultCode.NEED_LOGIN, "您还没有登录");
			Gson gson = new Gson();
			writer.write(gson.toJson(res));
			writer.flush();
			writer.close();
		} else {
			log.info("跳转到登录界面");
			// Redirect target precedence is the caller's value, then the Referer header, then the
			// context path plus HttpNamer.ROOT, so a request under context /app with no Referer is
			// sent to a path under /app.
			if(redirect==null) {
				redirect = request.getHeader("referer");
			}
			if(redirect==null) {
				redirect = request.getContextPath() + HttpNamer.ROOT;
			}
			response.sendRedirect(redirect);
		}
	}

	public static void forbidden(HttpServletRequest request, HttpServletResponse response) throws IOException {
		response.setStatus(HttpStatus.FORBIDDEN.value());
		ResponseUtil.write("禁止访问", response);
	}

}
