/*
 * Hosts a ChipAccountPwdLoginView in a dialog that ignores back presses and outside touches.
 * onCreate inflates the layout, adds the view to the container at full width and wrap-content
 * height, and wires two buttons. The close icon hands control to the callback, and the login
 * button delegates to the view's doLogin.
 */
package com.quaveza.gcenter.login.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.chip.ChipAccountPwdLoginView;
import com.quaveza.gcenter.login.interfaces.ICallback;

///账号密码登录
public class TestLoginDialog extends Dialog {

    /**
     * Must be non-null by the time the close icon is tapped, because it is called without a check.
     */
    private ICallback callback;

    public TestLoginDialog(@NonNull Activity activity, ICallback callback) {
        super(activity, R.style.GCLoginDialog);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setContentView(R.layout.gc_login_test_layout_dialog);
        // Created here rather than in the constructor because the container exists only after
        // setContentView.
        accountPwdLoginView = new ChipAccountPwdLoginView(getContext(), false);
        FrameLayout container = findViewById(R.id.container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        container.addView(accountPwdLoginView, params);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; closing is left to the callback.
                callback.onCallback();
            }
        });

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountPwdLoginView.doLogin();
            }
        });
    }

    /**
     * Assigned in onCreate before the listeners are attached, so it is set before any login click
     * can reach it.
     */
    private ChipAccountPwdLoginView accountPwdLoginView;



}
