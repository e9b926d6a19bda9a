package com.lanrorex.basebiz.api;

import com.blankj.utilcode.util.GsonUtils;

/**
 * The server's envelope {code, message, data}; code 0 is success.
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSucceed() {
        return code == 0;
    }

    public boolean isSucceedWithData() {
        return isSucceed() && data != null;
    }

    /** The envelope as JSON, as it is handed on to JavaScript. */
    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
