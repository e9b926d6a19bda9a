package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lanrorex.basebiz.view.ILoadingDialog;

import org.cocos2dx.javascript.update.WProgressDialogFactory;

/**
 * The loading dialog of one activity: shown after the delay, dismissed by hand or after the
 * timeout (none when it is not positive); one at a time.
 */
public class LoadingDialogHolder implements ILoadingDialog {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WProgressDialogWithNoBg dialog;

    public LoadingDialogHolder(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelable, long delayMilliSeconds, long timeOutMilliSeconds,
                                  DialogInterface.OnDismissListener dismissListener) {
        dismissLoadingDialog();
        Runnable show = () -> {
            if (activity.isFinishing()) {
                return;
            }
            dialog = TextUtils.isEmpty(message) ? WProgressDialogFactory.create(activity) : WProgressDialogFactory.create(activity, message);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        };
        if (delayMilliSeconds > 0) {
            handler.postDelayed(show, delayMilliSeconds);
        } else {
            show.run();
        }
        if (timeOutMilliSeconds > 0) {
            handler.postDelayed(this::dismissLoadingDialog, delayMilliSeconds + timeOutMilliSeconds);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            WProgressDialogWithNoBg showing = dialog;
            dialog = null;
            showing.dismiss();
        }
    }
}
