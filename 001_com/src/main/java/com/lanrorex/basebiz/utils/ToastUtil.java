/*
 * Shows toasts through a replaceable IToastUtil: the static entry points forward to an injected
 * implementation when one is set, otherwise to a built-in instance. The built-in instance posts to
 * the UI thread and cancels the previous toast held in the static mToast, so only the latest stays
 * visible. It also reads the static center flag at display time.
 */
package com.lanrorex.basebiz.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.AppManager;

public class ToastUtil implements IToastUtil {
    /**
     * Read and written only inside UI-thread runnables, so those accesses happen one at a time on
     * the main thread.
     */
    private static Toast mToast;
    private static IToastUtil defaultToastUtil = new ToastUtil();

    private static boolean center = false;

    public static boolean isCenter() {
        return center;
    }

    /**
     * Applies to toasts whose runnable runs after this call.
     */
    public static void setCenter(boolean center) {
        ToastUtil.center = center;
    }

    private static IToastUtil iToastUtil;

    /**
     * Passing null restores the built-in instance.
     */
    public static void setIToastUtil(IToastUtil iToastUtil) {
        ToastUtil.iToastUtil = iToastUtil;
    }

    public static void toastLongMessage(String message) {
        if (iToastUtil != null) {
            iToastUtil.toastLong(message);
        } else {
            defaultToastUtil.toastLong(message);
        }
    }

    public static void toastShortMessage(String message) {
        if (iToastUtil != null) {
            iToastUtil.toastShort(message);
        } else {
            defaultToastUtil.toastShort(message);
        }
    }

    @Override
    public void toastLong(final String msg) {
        // Posting to the UI thread lets callers on background threads show toasts; a Toast must be
        // built on a looper thread.
        ThreadUtils.runOnUiThread(() -> {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            mToast = Toast.makeText(AppManager.getApp(), msg, Toast.LENGTH_LONG);
            if (ToastUtil.center) {
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }
            mToast.show();
        });
    }

    @Override
    public void toastShort(final String msg) {
        ThreadUtils.runOnUiThread(() -> {
            if (mToast != null) {
                mToast.cancel();
                mToast = null;
            }
            mToast = Toast.makeText(AppManager.getApp(), msg, Toast.LENGTH_SHORT);
            if (ToastUtil.center) {
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }
            mToast.show();
        });
    }
}
