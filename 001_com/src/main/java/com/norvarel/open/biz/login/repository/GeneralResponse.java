package com.norvarel.open.biz.login.repository;

public class GeneralResponse<T> {
    public int code;
    public String message;
    public T data;
}
