/*
 * Writes a string straight to the servlet response as a UTF-8 text/plain body and flushes the
 * writer, which commits the response.
 */
package cn.melnemex.common.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletResponse;

public class ResponseUtil {

	public static void write(String text, HttpServletResponse response) throws IOException {
		response.setCharacterEncoding(StandardCharsets.UTF_8.name());
		response.setContentType("text/plain");
		response.getWriter().write(text);
		response.getWriter().flush();
	}

}
