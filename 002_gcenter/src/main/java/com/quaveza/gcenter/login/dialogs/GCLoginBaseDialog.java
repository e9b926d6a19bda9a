package com.quaveza.gcenter.login.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaveza.gcenter.login.R;

/**
 * Base of the login dialogs: the subclass's layout holds a title bar (iv_back, tv_title, iv_close);
 * back closes like the close icon unless the subclass hides it.
 */
public abstract class GCLoginBaseDialog extends Dialog {
    protected ImageView ivBack;
    protected TextView tvTitle;

    public GCLoginBaseDialog(@NonNull Context context) {
        super(context, R.style.GCLoginDialog);
    }

    protected abstract int layoutID();

    protected abstract String title();

    protected abstract void createView(Bundle savedInstanceState);

    protected abstract void onCloseClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(layoutID());
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title());
        View.OnClickListener close = v -> onCloseClick();
        ivBack.setOnClickListener(close);
        findViewById(R.id.iv_close).setOnClickListener(close);
        createView(savedInstanceState);
    }
}
