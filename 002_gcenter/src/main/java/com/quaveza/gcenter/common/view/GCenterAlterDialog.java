package com.quaveza.gcenter.common.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;

/**
 * The SDK's alert: a message (and optional title) with a cancel and a confirm button; a button
 * without text is hidden. The click listeners decide whether the dialog closes.
 */
public class GCenterAlterDialog extends LiteForceDialog {

    public interface OnClickListener {
        void onClick(LiteForceDialog dialog, View v);
    }

    public static class Options {
        public String title;
        public String message;
        public String cancelText;
        public String confirmText;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;
        public OnClickListener cancelClickListener;
        public OnClickListener confirmClickListener;
    }

    public GCenterAlterDialog(Activity activity, Options options) {
        super(activity, R.style.GCSdkBaseAlphaDialog);
        setContentView(R.layout.gc_layout_dlg);
        setCancelable(options.cancelable);
        setCanceledOnTouchOutside(options.canceledOnTouchOutside);
        TextView title = findViewById(R.id.gc_dlg_tv_title);
        title.setVisibility(TextUtils.isEmpty(options.title) ? View.GONE : View.VISIBLE);
        title.setText(options.title);
        ((TextView) findViewById(R.id.gc_dlg_tv_desc)).setText(options.message);
        bind(findViewById(R.id.gc_dlg_bt_no), options.cancelText, options.cancelClickListener);
        bind(findViewById(R.id.gc_dlg_bt_ok), options.confirmText, options.confirmClickListener);
    }

    private void bind(TextView button, String text, OnClickListener listener) {
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, v);
            } else {
                dismiss();
            }
        });
    }
}
