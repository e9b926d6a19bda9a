/*
 * Shows a dialog where the user types a new password, checks it locally with StringHelper.isPwd
 * and, if it passes, sends it through GCLoginApi.bindPwd while a loading dialog is shown.
 * createView wires up the views and the confirm click, and the click runs doSetPwd. Each of the
 * three request outcomes dismisses the loader before it shows a toast. On success, and on the
 * close action, handleFinish either hands control to the caller's callback or cancels this dialog
 * itself.
 */
package com.quaveza.gcenter.login.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.module.dialog.GCBaseLoading;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.api.GCLoginApi;
import com.quaveza.gcenter.login.helper.GCLoginEventReporter;
import com.quaveza.gcenter.login.helper.StringHelper;
import com.quaveza.gcenter.login.interfaces.ICallback;

public class PwdSetDialog extends GCLoginBaseDialog {

    private EditText    etPwd;
    private Button      btConfirm;

    private GCBaseLoading loading;

    /**
     * Optional; when it is null, finishing cancels the dialog directly instead of notifying a
     * caller.
     */
    private ICallback callback;

    public PwdSetDialog(@NonNull Context context) {
        this(context, null);
    }

    public PwdSetDialog(@NonNull Context context, ICallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int layoutID() {
        return R.layout.gc_login_dialog_set_password;
    }

    @Override
    protected String title() {
        return "绑定密保手机号";
    }

    @Override
    protected void createView(Bundle savedInstanceState) {
        // The loader is built once per view creation and reused for every submit, and doSetPwd
        // relies on it being non-null.
        loading = new GCBaseLoading(getContext());
        etPwd = findViewById(R.id.view_pwd);
        btConfirm = findViewById(R.id.btn_confirm);

        updateUi();

        initClick();

        GCLoginEventReporter.bindPWdPageShow();
    }

    private void updateUi() {
        // Hides the back control inherited from the base dialog, so it cannot be used on this
        // screen.
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("密码设置");
    }

    private void doSetPwd() {
        String pwd = etPwd.getText().toString();
        // Invalid input only shows a toast: no request is sent and the loader is never shown.
        if(!StringHelper.isPwd(pwd)) {
            GCViewTools.toast(getContext(),R.string.gc_login_pwd_error);
        } else {
            loading.setText("密码写入中…");
            GCViewTools.showDialog(loading);
            GCLoginApi.bindPwd(getContext(), pwd, new IRequestCallback<BasicResponse<Object>>() {
                @Override
                public void onSuccess(BasicResponse<Object> objectBasicResponse) {
                    // Every callback cancels the loader first, so it never stays on screen after
                    // the request ends.
                    GCViewTools.cancelSafe(loading);
                    GCViewTools.toast(getContext(),"密码设置成功");
                    handleFinish();
                }

                @Override
                public void onFailed(BasicApiException throwable) {
                    GCViewTools.cancelSafe(loading);

                    String msg = "密码设置失败";
                    // The server message is appended only when present: a message "x" gives
                    // "密码设置失败:x", while a null exception or an empty message leaves the plain
                    // text.
                    if(throwable != null && !TextUtils.isEmpty(throwable.getMessage())) {
                        msg += ":" + throwable.getMessage();
                    }
                    GCViewTools.toast(getContext(), msg);
                }

                @Override
                public void onCancel() {
                    GCViewTools.cancelSafe(loading);
                    GCViewTools.toast(getContext(),"密码设置失败，网络异常");
                }
            });
        }
    }

    private void initClick() {
        btConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSetPwd();
                // The click is reported after doSetPwd returns, so it is counted even when
                // validation rejects the input.
                GCLoginEventReporter.bindPWdClick();
            }
        });
    }

    @Override
    protected void onCloseClick() {
        handleFinish();
    }

    private void handleFinish() {
        // With a callback, this method does not dismiss the dialog; closing it is left to the
        // callback.
        if(callback != null) {
            callback.onCallback();
        } else {
            GCViewTools.cancelDialogSafe(this);
        }
    }
}
