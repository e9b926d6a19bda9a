package com.quaveza.gcenter.sdk.interfaces;

import java.util.HashMap;

public interface IAuthCallback {
    void success(int code, String msg, HashMap<String, String> data);

    void failure(int code, String msg);
}
