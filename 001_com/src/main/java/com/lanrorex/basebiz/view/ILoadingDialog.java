package com.lanrorex.basebiz.view;

import android.content.DialogInterface;

/**
 * Only dismissLoadingDialog and the five-argument show need implementing; the other overloads
 * route to it.
 */
public interface ILoadingDialog {


    void dismissLoadingDialog();


    default void showLoadingDialog() {
        showLoadingDialog(false);
    }


    default void showLoadingDialog(boolean cancelable) {
        // Empty message with no dismiss listener, no delay and a timeout of -1.
        showLoadingDialog("", cancelable, null);
    }

    /**
     * 显示
     *
     * @param timeOutMilliseconds 毫秒
     */
    default void showLoadingDialog(long timeOutMilliseconds) {
        // Shown with no delay, only a timeout.
        showLoadingDialog(0, timeOutMilliseconds);
    }


    /**
     * @param delayMilliSeconds   延迟时间 毫秒
     * @param timeOutMilliSeconds 超时时间 毫秒
     */
    default void showLoadingDialog(long delayMilliSeconds, long timeOutMilliSeconds) {
        showLoadingDialog("", false, delayMilliSeconds, timeOutMilliSeconds, null);
    }


    default void showLoadingDialog(String message, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        // Timeout -1 is the value every overload without an explicit timeout passes.
        showLoadingDialog(message, cancelable, 0, -1, onDismissListener);
    }

    /**
     * @param message             文字
     * @param cancelable          返回键是否关闭
     * @param delayMilliSeconds   延迟时间
     * @param timeOutMilliSeconds 超时时间 单位：ms
     * @param dismissListener     消失时候的监听
     */
    void showLoadingDialog(String message, boolean cancelable, long delayMilliSeconds, long timeOutMilliSeconds, DialogInterface.OnDismissListener dismissListener);


}
