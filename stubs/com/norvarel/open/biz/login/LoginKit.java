/*
 * Stand-in for the login kit's sign-in service (WeChat sign-in, not rebuilt): on this host WeChat
 * is not installed, so a WeChat sign-in fails with the kit's code 1002.
 */
package com.norvarel.open.biz.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvarel.open.biz.login.callback.IRequestCallback;
import com.norvarel.open.biz.login.callback.LoginErrorException;
import com.norvarel.open.biz.login.model.WxUserModel;
import com.norvarel.open.biz.login.repository.GeneralResponse;

public class LoginKit {
    private static final LoginKit sInstance = new LoginKit();

    public static LoginKit get() {
        return sInstance;
    }

    public void loginByWeChat(Context context, String scene, final IRequestCallback<GeneralResponse<WxUserModel>> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(
                new LoginErrorException(LoginErrorException.WX_NOT_INSTALLED, "WeChat is not installed")));
    }
}
