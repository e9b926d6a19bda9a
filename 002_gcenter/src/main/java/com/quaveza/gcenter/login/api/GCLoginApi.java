package com.quaveza.gcenter.login.api;

import android.content.Context;

import com.norvarel.framework.http.napi.Method;
import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;

import java.util.HashMap;

/** The game centre's account calls: account/password login and setting a password. */
public class GCLoginApi extends BasicApi {

    /** A logged-in account. */
    public static class LoginModel {
        public String member_id;
        public String token;
    }

    public static void loginByPwd(Context context, String account, String pwd, IRequestCallback<BasicResponse<LoginModel>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("pwd", pwd);
        callMethod(Method.Post, GBaseApi.url("/x/gapp/account/login"), getHeaders(context), getNameValuePair(context, params), callback, LoginModel.class);
    }

    public static void bindPwd(Context context, String pwd, IRequestCallback<BasicResponse<Object>> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", GCUserInfoManager.get().getToken());
        params.put("pwd", pwd);
        callMethod(Method.Post, GBaseApi.url("/x/gapp/account/pwd"), getHeaders(context), getNameValuePair(context, params), callback, Object.class);
    }
}
