/*
 * Encrypts successful JSON controller responses before they are written. Spring calls supports for
 * each return value, and it agrees only with a configured algorithm, a JSON message converter and
 * a positive answer from marked (annotations first, then include path patterns). beforeBodyWrite
 * then serializes a Response whose code is OK and encrypts it with the built-in AES or SM4
 * service, or with a class named in config. It writes the ciphertext as text/plain with an encrypt
 * header and returns null, so the converter writes nothing more. Crypto settings are read from the
 * injected ViteConfig on each call.
 */
package cn.melnemex.common.service.crypto;

import cn.hutool.json.JSONUtil;
import cn.melnemex.common.config.configure.CryptoConfig;
import cn.melnemex.common.config.configure.ViteConfig;
import cn.melnemex.common.constant.ResultCode;
import cn.melnemex.common.entity.Response;
import cn.melnemex.common.service.crypto.algorithem.AesDataCryptoService;
import cn.melnemex.common.service.crypto.algorithem.Algorithem;
import cn.melnemex.common.service.crypto.algorithem.Sm4DataCryptoService;
import cn.melnemex.common.service.crypto.annotation.Encrypt;
import cn.melnemex.common.service.crypto.annotation.UnEncrypt;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.MediaType;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.GsonHttpMessageConverter;
import org.springframework.http.converter.json.JsonbHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.http.server.ServerHttpRequest;
import org.springframework.http.server.ServerHttpResponse;
import org.springframework.http.server.ServletServerHttpRequest;
import org.springframework.http.server.ServletServerHttpResponse;
import org.springframework.util.AntPathMatcher;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.ResponseBodyAdvice;

/**
 * @Description 数据加密响应
 *              对controller中标识了 {@link Encrypt } 进行加密，并设置响应头 encrypt
 */
@ControllerAdvice
public class EncryptResponse implements ResponseBodyAdvice {

    private static final Logger log = LoggerFactory.getLogger(EncryptResponse.class);

    /**
     * Supplies the CryptoConfig with the algorithm name, secret and include patterns that both
     * supports and beforeBodyWrite read.
     */
    @Autowired
    private ViteConfig sysConfig;

    /**
     * Spring injects a proxy that resolves to the current request, which supports passes to marked
     * for the servlet path.
     */
    @Autowired
    private HttpServletRequest httpRequest;

    /**
     * beforeBodyWrite uses the response taken from its ServerHttpResponse argument instead; a
     * local variable of the same name hides this field there.
     */
    @Autowired
    private HttpServletResponse httpResponse;

    /**
     * 是否支持类型
     */
    private boolean supportType(Class<? extends HttpMessageConverter<?>> converterType) {
        // 判断是不是Jackson2
        if (MappingJackson2HttpMessageConverter.class.isAssignableFrom(converterType)) {
            return true;
        }
        // 判断是不是fastjson
        if (FastJsonHttpMessageConverter.class.isAssignableFrom(converterType)) {
            return true;
        }
        // 判断是不是Gson
        if (GsonHttpMessageConverter.class.isAssignableFrom(converterType)) {
            return true;
        }
        // 判断是不是Jsonb
        if (JsonbHttpMessageConverter.class.isAssignableFrom(converterType)) {
            return true;
        }
        // Any other converter, such as the one for plain String bodies, ends here, so supports
        // returns false and the body goes out unencrypted.
        return false;
    }

    @Override
    public boolean supports(MethodParameter returnType, Class converterType) {
        // verify config
        final CryptoConfig cryptoConfig = sysConfig.getCrypto();
        // ObjectUtils.isEmpty is true for both null and an empty string, so either one switches
        // encryption off for every response.
        if (ObjectUtils.isEmpty(cryptoConfig.getAlgorithem())) {
            log.info("not set encrypt algorithem");
            return false;
        }
        if (!supportType(converterType)) {
            // 不支持类型跳过，直接返回
            log.info("response is string not encrypt");
            return false;
        }
        // Both the JSON and the algorithm checks have passed, so annotations and include paths now
        // decide.
        return marked(returnType, Encrypt.class, UnEncrypt.class, cryptoConfig, httpRequest);
    }

    /**
     * The rules after the checks of config, shared with DecryptRequest: mark and unmark are
     * Encrypt and UnEncrypt here, Decrypt and UnDecrypt there.
     */
    static boolean marked(MethodParameter returnType, Class<? extends Annotation> mark,
                          Class<? extends Annotation> unmark, CryptoConfig cryptoConfig,
                          HttpServletRequest httpRequest) {
        // The order of these checks sets precedence: method mark, method unmark, class mark, class
        // unmark, then include patterns. A method with Encrypt on a class with UnEncrypt is still
        // encrypted, and a method carrying both annotations counts as marked.
        if (returnType.hasMethodAnnotation(mark)) {
            // 响应存在控制器响应注解
            return true;
        }
        if (returnType.hasMethodAnnotation(unmark)) {
            // 存在标记排除注解，不要操作
            return false;
        }
        // 获取声明类，是否存在类注解。
        Class<?> declaringClass = returnType.getDeclaringClass();
        if (declaringClass.isAnnotationPresent(mark)) {
            return true;
        }
        if (declaringClass.isAnnotationPresent(unmark)) {
            return false;
        }
        // 判断是否是，注入路径的，如果有则直接进行
        if (!(cryptoConfig.getInclude() != null && !cryptoConfig.getInclude().isEmpty())) {
            // not set
            return false;
        }
        String path = httpRequest.getServletPath();
        AntPathMatcher antPathMatcher = new AntPathMatcher();
        // The first matching pattern wins; an unmarked request whose path matches none of them is
        // left as it is.
        for (String includePattern : cryptoConfig.getInclude()) {
            if (antPathMatcher.match(includePattern, path)) {
                return true;
            }
        }
        // 不匹配，不进行操作
        return false;
    }

    /**
     * Runs only when supports returned true. It either hands the body back untouched or writes
     * ciphertext itself and returns null.
     */
    @Override
    public Object beforeBodyWrite(Object body, MethodParameter returnType,
                                  MediaType selectedContentType,
                                  Class selectedConverterType,
                                  ServerHttpRequest request,
                                  ServerHttpResponse response) {
        // Only servlet-based requests and responses are handled; anything else passes through
        // unencrypted.
        if (!(request instanceof ServletServerHttpRequest)) {
            return body;
        }
        if (!(response instanceof ServletServerHttpResponse)) {
            return body;
        }
        final CryptoConfig cryptoConfig = sysConfig.getCrypto();
        if (ObjectUtils.isEmpty(cryptoConfig.getSecret())) {
            log.error("encrypt secret is empty");
            return null;
        }
        ServletServerHttpResponse serverHttpResponse = (ServletServerHttpResponse) response;
        HttpServletResponse httpResponse = serverHttpResponse.getServletResponse();
        // 开始加密
        String originalStr = JSONUtil.toJsonStr(body);
        DataCryptoInterface dataCrypto = null;
        String encryptData = null;
        try {
            // 只对返回对象类型 {@link Response} 做加密返回
            if (!(body instanceof Response)) {
                return body;
            }
            Response responseData = (Response) body;
            // Responses whose code is not OK, such as error results, stay readable. A null code
            // throws here and becomes the IllegalStateException below.
            if (responseData.getCode().intValue() != ResultCode.OK_CODE) {
                return body;
            }
            // Names are compared exactly and case-sensitively with the enum's lowercase names, so
            // a setting of AES falls through to the reflection branch as a class name.
            if (Algorithem.AES.getName().equals(cryptoConfig.getAlgorithem())) {
                dataCrypto = new AesDataCryptoService();
                encryptData = dataCrypto.encrypt(originalStr, cryptoConfig.getSecret());
            } else if (Algorithem.SM4.getName().equals(cryptoConfig.getAlgorithem())) {
                dataCrypto = new Sm4DataCryptoService();
                encryptData = dataCrypto.encrypt(originalStr, cryptoConfig.getSecret());
            } else {
                // 反射实例化
                Class<?> clazz = Class.forName(cryptoConfig.getAlgorithem());
                // The class needs a public no-arg constructor and must implement
                // DataCryptoInterface, else the catch below fails the request.
                dataCrypto = (DataCryptoInterface) clazz.newInstance();
                encryptData = dataCrypto.encrypt(originalStr, cryptoConfig.getSecret());
            }
            // The header carries the simple name: aes stays aes, while com.example.MyCrypto
            // becomes MyCrypto.
            if (cryptoConfig.getAlgorithem().contains(".")) {
                httpResponse.setHeader("encrypt", cryptoConfig.getAlgorithem().substring(cryptoConfig.getAlgorithem().lastIndexOf(".") + 1));
            } else {
                httpResponse.setHeader("encrypt", cryptoConfig.getAlgorithem());
            }

            // 加密码成功，重新赋值响应头（content-type 修改）。
            httpResponse.setHeader("content-Type", "text/plain");
            // Without this, browser scripts in a cross-origin call could not read the encrypt
            // header that tells them to decrypt.
            httpResponse.setHeader("Access-Control-Expose-Headers", "encrypt");

            // 写入响应体，字符串。
            try (OutputStream stream = response.getBody()) {
                stream.write(encryptData.getBytes(StandardCharsets.UTF_8));
                stream.flush();
            } catch (IOException e) {
                log.error("出错了: ", e);
                e.printStackTrace();
                return body;
            }
            // 需要直接返回null才能阻止，modelandview，不然的话，会走view响应。
            return null;
        } catch (Exception e) {
            // Any failure, including an unknown class name, fails the request rather than send it
            // unencrypted, and BaseExceptionHandler answers it.
            throw new IllegalStateException(e);
        }
    }
}
