/*
 * A controller of the kind a consuming service writes, used by CryptoAdviceTest. Each handler sets
 * up one case for the crypto advice: an Encrypt or UnEncrypt mark, no mark, a failing body code, a
 * thrown exception, or a Decrypt or UnDecrypt request body. Every successful answer is built by
 * ok.
 */
package cn.melnemex.common.example;

import cn.melnemex.common.constant.ResultCode;
import cn.melnemex.common.entity.Response;
import cn.melnemex.common.service.crypto.annotation.Decrypt;
import cn.melnemex.common.service.crypto.annotation.Encrypt;
import cn.melnemex.common.service.crypto.annotation.UnDecrypt;
import cn.melnemex.common.service.crypto.annotation.UnEncrypt;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Example of a controller of the service that uses this module: the part a consuming service writes.
 */
@RestController
public class ExampleController {

    @Encrypt
    @GetMapping("/encrypted")
    public Response<String> encrypted(@RequestParam String name) {
        return ok(name);
    }

    @Encrypt
    @GetMapping("/failed")
    public Response<String> failed() {
        // This handler is marked, yet it is answered in plain text because EncryptResponse
        // encrypts only code 1.
        return new Response<>(ResultCode.FAIL_CODE, "failed");
    }

    @UnEncrypt
    @GetMapping("/plain")
    public Response<String> plain(@RequestParam String name) {
        return ok(name);
    }

    /**
     * This handler has no mark, so it is encrypted only when a vite.crypto.include pattern matches
     * its servlet path.
     */
    @GetMapping("/unmarked")
    public Response<String> unmarked(@RequestParam String name) {
        return ok(name);
    }

    @GetMapping("/broken")
    public Response<String> broken() {
        // The exception is left to BaseExceptionHandler, which answers plain text, or a code 0
        // body carrying the message for an ajax request.
        throw new IllegalStateException("kaput");
    }

    @Decrypt
    @PostMapping("/decrypted")
    public Response<Object> decrypted(@RequestBody Object body) {
        return ok(body);
    }

    /**
     * The parameter is declared as String so the raw ciphertext is bound unchanged, and the test
     * expects it echoed back as data.
     */
    @UnDecrypt
    @PostMapping("/undecrypted")
    public Response<Object> undecrypted(@RequestBody String body) {
        return ok(body);
    }

    /**
     * Builds a code 1 body with ResultCode.OK as msg, which serialises to "OK" in the tests.
     */
    private static <T> Response<T> ok(T data) {
        Response<T> response = new Response<>(ResultCode.OK_CODE, ResultCode.OK);
        response.setData(data);
        return response;
    }
}
