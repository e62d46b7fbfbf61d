/*
 * Sends requests through MockMvc into the started context and reads the raw response text and the
 * encrypt header. From these it checks when responses are encrypted, when request bodies are
 * decrypted, and what the exception handler answers. The tests change the shared ViteConfig bean
 * in place, which the advices read on each request. After every test, restore puts back aes and an
 * empty include list. Ciphertext is checked by decrypting it with the algorithm classes and the
 * configured secret.
 */
package cn.melnemex.common.service.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import cn.melnemex.common.config.configure.CryptoConfig;
import cn.melnemex.common.config.configure.ViteConfig;
import cn.melnemex.common.service.crypto.algorithem.AesDataCryptoService;
import cn.melnemex.common.service.crypto.algorithem.Sm4DataCryptoService;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;

/**
 * EncryptResponse, DecryptRequest and BaseExceptionHandler on the started context, through the
 * example controller.
 */
@SpringBootTest
@AutoConfigureMockMvc
class CryptoAdviceTest {

    /**
     * The plain JSON of a successful answer with data x, with fields in the order the converter
     * writes them: code, msg, data.
     */
    private static final String OK_X = "{\"code\":1,\"msg\":\"OK\",\"data\":\"x\"}";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private ViteConfig viteConfig;

    /**
     * Returns the bean's own CryptoConfig through the Lombok getter, so setters called on it steer
     * the next request.
     */
    private CryptoConfig crypto() {
        return viteConfig.getCrypto();
    }

    @AfterEach
    void restore() {
        crypto().setAlgorithem("aes");
        crypto().setInclude(Collections.emptyList());
    }

    private MockHttpServletResponse send(RequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse();
    }

    /**
     * The response is decoded explicitly as UTF-8 so that Chinese data compares correctly.
     */
    private static String text(MockHttpServletResponse response) throws Exception {
        return response.getContentAsString(StandardCharsets.UTF_8);
    }

    private String body(String path) throws Exception {
        // MockMvc leaves the servlet path empty where Tomcat sets it, and the include paths match it
        return text(send(get(path).servletPath(path).param("name", "x")));
    }

    @Test
    void encryptsOnlySuccessfulMarkedOrIncludedResponses() throws Exception {
        MockHttpServletResponse response = send(get("/encrypted").param("name", "世界"));
        // The encrypt header names the algorithem, and the encrypted body is sent as text/plain.
        assertEquals("aes", response.getHeader("encrypt"));
        assertEquals("text/plain", response.getHeader("Content-Type"));
        assertEquals("{\"code\":1,\"msg\":\"OK\",\"data\":\"世界\"}",
                new AesDataCryptoService().decrypt(text(response), crypto().getSecret()));

        // A code 0 answer stays plain despite the Encrypt mark, and it carries no encrypt header.
        response = send(get("/failed"));
        assertEquals("{\"code\":0,\"msg\":\"failed\",\"data\":null}", text(response));
        assertNull(response.getHeader("encrypt"));
        assertEquals(OK_X, body("/plain"));
        assertEquals(OK_X, body("/unmarked"));
        // The pattern /unm* matches the servlet path /unmarked, so the unmarked handler is now
        // encrypted, while /plain stays plain.
        crypto().setInclude(Collections.singletonList("/unm*"));
        assertEquals(OK_X, new AesDataCryptoService().decrypt(body("/unmarked"), crypto().getSecret()));
        assertEquals(OK_X, body("/plain"));
    }

    @Test
    void encryptsWithSm4OrAClassNameAndNotWithoutAlgorithem() throws Exception {
        crypto().setAlgorithem("sm4");
        MockHttpServletResponse response = send(get("/encrypted").param("name", "x"));
        assertEquals("sm4", response.getHeader("encrypt"));
        assertEquals(OK_X, new Sm4DataCryptoService().decrypt(text(response), crypto().getSecret()));

        crypto().setAlgorithem(AesDataCryptoService.class.getName());
        response = send(get("/encrypted").param("name", "x"));
        // With a class name, the header carries only the simple class name.
        assertEquals("AesDataCryptoService", response.getHeader("encrypt"));
        assertEquals(OK_X, new AesDataCryptoService().decrypt(text(response), crypto().getSecret()));

        // An unknown class fails at request time, and the handler answers with its text followed
        // by the exception.
        crypto().setAlgorithem("cn.x.Missing");
        assertEquals("系统发生异常 java.lang.ClassNotFoundException: cn.x.Missing", body("/encrypted"));

        // A null algorithem turns encryption off, so even the Encrypt-marked handler answers in
        // plain text.
        crypto().setAlgorithem(null);
        assertEquals(OK_X, body("/encrypted"));
    }

    /**
     * Posts as application/json so the JSON converter, and with it the request body advice,
     * handles the body.
     */
    private String postTo(String path, String body) throws Exception {
        return text(send(post(path).contentType(MediaType.APPLICATION_JSON).content(body.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    void decryptsMarkedRequestBodies() throws Exception {
        String json = "{\"name\":\"世界\"}";
        String answer = "{\"code\":1,\"msg\":\"OK\",\"data\":{\"name\":\"世界\"}}";
        // The body is encrypted with the same secret the advice reads, so /decrypted binds the
        // decrypted JSON to Object and echoes it as data.
        String aes = new AesDataCryptoService().encrypt(json, crypto().getSecret());
        assertEquals(answer, postTo("/decrypted", aes));
        // UnDecrypt leaves the ciphertext as the body, and the answer is not encrypted because the
        // handler has no Encrypt mark and the include list is empty.
        assertEquals("{\"code\":1,\"msg\":\"OK\",\"data\":\"" + aes + "\"}", postTo("/undecrypted", aes));

        crypto().setAlgorithem("sm4");
        assertEquals(answer, postTo("/decrypted", new Sm4DataCryptoService().encrypt(json, crypto().getSecret())));

        // With no algorithem, DecryptRequest.supports returns false and the plain JSON is read as
        // it is.
        crypto().setAlgorithem(null);
        assertEquals(answer, postTo("/decrypted", json));
    }

    @Test
    void exceptionHandlerAnswersTextOrAjaxJson() throws Exception {
        // Without X-Requested-With the handler answers plain text; with the ajax header it answers
        // a code 0 JSON body carrying the message.
        assertEquals("系统发生异常 kaput", text(send(get("/broken"))));
        assertEquals("{\"code\":0,\"msg\":\"kaput\",\"data\":null}",
                text(send(get("/broken").header("X-Requested-With", "XMLHttpRequest"))));
        // a body that is not ciphertext fails in DecryptRequest and reaches the handler
        assertEquals("系统发生异常 Illegal base64 character 20", postTo("/decrypted", "not ciphertext"));
    }
}
