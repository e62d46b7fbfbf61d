/*
 * Decrypts the request body before Spring binds it to a controller parameter. It does this only
 * for handlers that EncryptResponse.marked selects through Decrypt, UnDecrypt and the include
 * paths. supports runs first and turns the advice off when vite.crypto has no algorithem.
 * beforeBodyRead then reads the whole body as UTF-8 text, decrypts it with the configured secret,
 * and gives the converter a new message that holds the plaintext bytes and the original headers.
 * Both methods read the crypto configuration on every call, so a change to the ViteConfig bean at
 * runtime applies to the next request.
 */
package cn.melnemex.common.service.crypto;

import cn.melnemex.common.config.configure.CryptoConfig;
import cn.melnemex.common.config.configure.ViteConfig;
import cn.melnemex.common.service.crypto.algorithem.Algorithem;
import cn.melnemex.common.service.crypto.annotation.Decrypt;
import cn.melnemex.common.service.crypto.annotation.UnDecrypt;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import lombok.SneakyThrows;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.MethodParameter;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpInputMessage;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StreamUtils;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.servlet.mvc.method.annotation.RequestBodyAdviceAdapter;

/**
 * @Description 数据解密请求
 *              对controller中标识了 {@link Decrypt } 的请求体进行解密
 */
@ControllerAdvice
public class DecryptRequest extends RequestBodyAdviceAdapter {

    @Autowired
    private ViteConfig sysConfig;

    /**
     * Spring injects a proxy that resolves to the request being handled, and supports passes it to
     * marked for the include-path check.
     */
    @Autowired
    private HttpServletRequest httpRequest;

    /**
     * The same rules as EncryptResponse.supports: method Decrypt, method UnDecrypt, class Decrypt,
     * class UnDecrypt, then include paths.
     */
    @Override
    public boolean supports(MethodParameter methodParameter, Type targetType,
                            Class<? extends HttpMessageConverter<?>> converterType) {
        final CryptoConfig cryptoConfig = sysConfig.getCrypto();
        if (ObjectUtils.isEmpty(cryptoConfig.getAlgorithem())) {
            return false;
        }
        return EncryptResponse.marked(methodParameter, Decrypt.class, UnDecrypt.class, cryptoConfig, httpRequest);
    }

    /**
     * A body that does not decrypt fails with its own exception, which BaseExceptionHandler answers.
     */
    @Override
    @SneakyThrows
    public HttpInputMessage beforeBodyRead(HttpInputMessage inputMessage, MethodParameter parameter,
                                           Type targetType, Class<? extends HttpMessageConverter<?>> converterType) {
        final CryptoConfig cryptoConfig = sysConfig.getCrypto();
        String algorithem = cryptoConfig.getAlgorithem();
        // aes and sm4 name their classes, any other value is a class name itself.
        String clazz = Algorithem.contain(algorithem) ? Algorithem.valueOf(algorithem.toUpperCase()).getClazz() : algorithem;
        // A new instance is built by reflection on every read, so a configured class name needs a
        // public no-argument constructor. A name that cannot be loaded makes Class.forName throw
        // ClassNotFoundException, which SneakyThrows rethrows unchecked.
        DataCryptoInterface dataCrypto = (DataCryptoInterface) Class.forName(clazz).newInstance();
        // The whole body is buffered as one string, so the ciphertext must be text; a body with a
        // space fails here as an illegal Base64 character in the tests.
        String encryptData = StreamUtils.copyToString(inputMessage.getBody(), StandardCharsets.UTF_8);
        // The plaintext goes back to UTF-8 bytes, so a body such as {"name":"世界"} reaches the JSON
        // converter intact; the anonymous message below captures these bytes.
        byte[] data = dataCrypto.decrypt(encryptData, cryptoConfig.getSecret()).getBytes(StandardCharsets.UTF_8);
        // getBody builds a fresh stream over the same bytes on each call, so every read sees the
        // full plaintext.
        return new HttpInputMessage() {
            @Override
            public InputStream getBody() {
                return new ByteArrayInputStream(data);
            }

            @Override
            public HttpHeaders getHeaders() {
                // The original headers are kept, so the converter still sees the client's
                // Content-Type (application/json in the tests) although the body has changed.
                return inputMessage.getHeaders();
            }
        };
    }
}
