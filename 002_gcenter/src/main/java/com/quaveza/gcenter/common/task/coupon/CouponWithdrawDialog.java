/*
 * Shows a full-screen coupon withdrawal dialog whose title and description are supplied by the
 * caller. The static showDialog builds the dialog, inflates its layout and fills the two text
 * views. The close and OK buttons only dismiss it, while the more button opens the coupon center
 * through AdManager with the given package name and coupon key and then dismisses it.
 */
package com.quaveza.gcenter.common.task.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.task.base.Xml2JavaUtil;
import com.quaveza.gcenter.common.utils.GCViewTools;

class CouponWithdrawDialog extends LiteForceDialog {
    /**
     * As in every constructor here, the window is passed to Xml2JavaUtil.setFullScreenDialog right
     * after super creates it.
     */
    public CouponWithdrawDialog(@NonNull Context context) {
        super(context);
        Xml2JavaUtil.setFullScreenDialog(this.getWindow());
    }

    public CouponWithdrawDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Xml2JavaUtil.setFullScreenDialog(this.getWindow());
    }

    public CouponWithdrawDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        Xml2JavaUtil.setFullScreenDialog(this.getWindow());
    }

    /**
     * desc is a CharSequence rather than a String, so the caller may pass styled text, which
     * setText keeps.
     */
    public static void showDialog(Activity activity, String title, CharSequence desc, String pkgName, String couponKey) {
        final CouponWithdrawDialog dialog = new CouponWithdrawDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.gc_sdk_dialog_coupon, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCViewTools.dismissDialogSafe(dialog);
            }
        });
        ((TextView) view.findViewById(R.id.dt_text_title)).setText(title);
        ((TextView) view.findViewById(R.id.dt_text_desc)).setText(desc);
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK button only closes the dialog and starts nothing else.
                GCViewTools.dismissDialogSafe(dialog);
            }
        });
        view.findViewById(R.id.bt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon center is opened with the button's own context, not the activity
                // argument, and the dialog is dismissed afterwards.
                AdManager.get().openCouponCenter(v.getContext(), pkgName, couponKey);
                GCViewTools.dismissDialogSafe(dialog);
            }
        });
        // The content must be attached before showing so the dialog appears with its layout.
        dialog.setContentView(view);
        GCViewTools.showDialog(dialog);
    }
}
