package cn.melnemex.common.entity;

import lombok.Data;

/**
 * The body a controller answers with: code is one of ResultCode's body codes (1 ok, 0 fail, 2 need
 * login), and only code 1 is encrypted by EncryptResponse.
 */
@Data
public class Response<T> {

    private Integer code;

    private String msg;

    private T data;

    public Response(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
