package com.quaveza.gcenter.base.api.base;

/** A failed game-centre call: the server's code (-1 network, -2 unreadable answer) and message. */
public class BasicApiException extends Exception {
    public int code;
    public String message;
    public Object data;

    public BasicApiException(String message) {
        this(-1, message);
    }

    public BasicApiException(int code, String message) {
        this(code, message, null);
    }

    public BasicApiException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
