/*
 * Turns any exception escaping a Spring MVC controller into a response body, logging a warning
 * only for Ajax requests and printing the stack trace on both paths.
 */
package cn.melnemex.common.exception;

import cn.melnemex.common.constant.ResultCode;
import cn.melnemex.common.entity.Response;
import cn.melnemex.common.utils.UserAgentUtil;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @description: 统一异常拦截器
 */
@ControllerAdvice
public class BaseExceptionHandler {

    //日志记录
    private static final Logger log = LoggerFactory.getLogger(BaseExceptionHandler.class);

    @ExceptionHandler(value = {Exception.class})
    @ResponseBody
    public Object exceptionHandler(HttpServletRequest request, Exception e) {
        // Ajax callers receive a structured failure; other callers receive plain text.
        if (UserAgentUtil.isAjax(request)) {
            log.warn("统一异常拦截器--发生了异常： {},{}", e.getClass(), e.getMessage());
            e.printStackTrace();

            // Because of @ResponseBody, this Response is serialized by a message converter rather
            // than rendered as a view.
            return new Response(ResultCode.FAIL_CODE, e.getMessage());
        }else{
            e.printStackTrace();
            // @ResponseBody makes this string the raw body instead of a view name.
            return "系统发生异常 " + e.getMessage();
        }
    }

}
