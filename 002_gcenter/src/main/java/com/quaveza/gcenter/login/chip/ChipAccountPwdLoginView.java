package com.quaveza.gcenter.login.chip;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.platform.PlatformFactory;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.login.GCLoginManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.api.GCLoginApi;
import com.quaveza.gcenter.login.helper.LoginHelper;
import com.quaveza.gcenter.login.helper.StringHelper;

/** Account and password fields; doLogin logs the account in (login type 1). */
public class ChipAccountPwdLoginView extends FrameLayout {
    private static final String ACCOUNT_TYPE = "account";
    private final EditText etAccount;
    private final EditText etPwd;

    /** fillLatest puts the last account that logged in here into the account field. */
    public ChipAccountPwdLoginView(Context context, boolean fillLatest) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.gc_login_child_account_pwd, this, true);
        etAccount = findViewById(R.id.view_account_edit);
        etPwd = findViewById(R.id.view_pwd_edit);
        if (fillLatest) {
            etAccount.setText(LoginHelper.getLatestPhone(context, ACCOUNT_TYPE));
        }
    }

    public void doLogin() {
        String account = etAccount.getText().toString().trim();
        String pwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            GCViewTools.toast(getContext(), R.string.gc_login_account_error);
            return;
        }
        if (!StringHelper.isPwd(pwd)) {
            GCViewTools.toast(getContext(), R.string.gc_login_pwd_error);
            return;
        }
        GCLoginApi.loginByPwd(getContext(), account, pwd, new IRequestCallback<BasicResponse<GCLoginApi.LoginModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCLoginApi.LoginModel> response) {
                if (response.data == null || TextUtils.isEmpty(response.data.token)) {
                    GCViewTools.toast(getContext(), R.string.gc_login_network_error);
                    return;
                }
                LoginHelper.saveLatestPhone(getContext(), ACCOUNT_TYPE, account);
                GCLoginManager.get().handleLoginSuccess(1, response.data.member_id, response.data.token,
                        PlatformFactory.get().getQtrBridge().isTestLogin());
            }

            @Override
            public void onFailed(BasicApiException e) {
                GCViewTools.toast(getContext(), TextUtils.isEmpty(e.message) ? getContext().getString(R.string.gc_login_network_error) : e.message);
            }

            @Override
            public void onCancel() {
                GCViewTools.toast(getContext(), R.string.gc_login_network_error);
            }
        });
    }
}
