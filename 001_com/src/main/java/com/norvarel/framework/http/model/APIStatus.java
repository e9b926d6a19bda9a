package com.norvarel.framework.http.model;

/**
 * A failed request: its code (HTTP status, or a negative framework code) and what came with it.
 */
public class APIStatus<T> {
    public static final int FAILED = -1;

    public final int code;
    public final T data;

    public APIStatus(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public static <T> APIStatus<T> failed(T data) {
        return new APIStatus<>(FAILED, data);
    }

    public static APIStatus<Object> failed(int code) {
        return new APIStatus<>(code, null);
    }

    public static <T> APIStatus<T> failed(int code, T data) {
        return new APIStatus<>(code, data);
    }

    @Override
    public String toString() {
        return "APIStatus{code=" + code + ", data=" + data + "}";
    }
}
