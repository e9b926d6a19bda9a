package com.quaveza.gcenter.base.api.base;

/** The game-centre API's envelope: code 0 is success. */
public class BasicResponse<T> {
    public int code;
    public String message;
    public T data;
}
