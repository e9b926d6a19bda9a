package com.quaveza.gcenter.common.beans;

public class GTokenModel {
    public String g_token;
}
