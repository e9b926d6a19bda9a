/*
 * Forwards loading-dialog calls to another ILoadingDialog, or ignores them when it holds none.
 * create() picks the top activity when that activity implements the interface. The inherited
 * default showLoadingDialog overloads all funnel into the five-argument method, so every show path
 * meets the same null check.
 */
package com.lanrorex.basebiz.view;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 转发给实现了 ILoadingDialog 的对象，没有时不做任何事
 */
public class LoadingDialogUtil implements ILoadingDialog {

    @Nullable
    private ILoadingDialog iLoadingDialog;


    private LoadingDialogUtil(@Nullable ILoadingDialog iLoadingDialog) {
        this.iLoadingDialog = iLoadingDialog;
    }

    @NonNull
    public static LoadingDialogUtil create() {
        Activity topActivity = ActivityUtils.getTopActivity();
        // instanceof is false for null, so having no top activity also yields a wrapper that does
        // nothing.
        if (topActivity instanceof ILoadingDialog) {
            return create((ILoadingDialog) topActivity);
        }
        return new LoadingDialogUtil(null);
    }

    @NonNull
    public static LoadingDialogUtil create(ILoadingDialog iLoadingDialog) {
        // Null is accepted here too; the wrapper then ignores every call.
        return new LoadingDialogUtil(iLoadingDialog);
    }


    @Override
    public void dismissLoadingDialog() {
        if (iLoadingDialog != null) {
            iLoadingDialog.dismissLoadingDialog();
        }
    }


    @Override
    public void showLoadingDialog(String message, boolean cancelable, long delayMilliSeconds, long timeOutMilliSeconds, DialogInterface.OnDismissListener dismissListener) {
        if (iLoadingDialog != null) {
            iLoadingDialog.showLoadingDialog(message, cancelable, delayMilliSeconds, timeOutMilliSeconds, dismissListener);
        }
    }
}
