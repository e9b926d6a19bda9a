/*
 * Listens for the system broadcast sent when system dialogs close and routes it by its reason
 * extra: homekey calls homeKey, recentapps calls recentapps, and other reasons are ignored. The
 * receiver, the registration flag and a debounce timestamp are static, so at most one receiver is
 * held at a time. unregisterHomeKeyReceiver needs a Context on which that receiver was registered.
 * Broadcasts that arrive within 500 ms of the last handled one are dropped.
 */
package com.quaveza.gcenter.sdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class：HomeReceiverUtil
 */

public class HomeReceiverUtil {

    /**
     * 系统dialog的reason值
     */
    public static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    public static final String SYSTEM_DIALOG_REASON_RECENTAPPS = "recentapps";
    public static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static  BroadcastReceiver mHomeReceiver;
    private static  AtomicBoolean mHasRegisterReceiver = new AtomicBoolean(false);
    private static final long ACTION_PERIOD = 500;
    /**
     * Uptime of the last broadcast passed to homeFinish; it starts at 0, so the first broadcast
     * after boot is handled once uptime exceeds ACTION_PERIOD.
     */
    private static long sLastActionTimeStamp = 0;
    private static void homeFinish(Intent intent, Context context, IHomeKeyListener home) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
            if (reason != null && reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                if (home != null) {
                    home.homeKey();
                }
            }else if (reason != null && reason.equals(SYSTEM_DIALOG_REASON_RECENTAPPS) ) {
                if (home != null) {
                    home.recentapps();
                }
            }
        }
    }
    public static void registerHomeKeyReceiver(Context context, final IHomeKeyListener home) {
        Log.d("--show--","注册home的广播");
        try {
            // A second register call while the flag is set keeps the first receiver and its
            // captured listener; the new listener is not used.
            if (!mHasRegisterReceiver.get()){
                mHomeReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Uses uptime rather than wall-clock time, so changing the clock does not
                        // affect the window. Dropped broadcasts do not move the timestamp, so the
                        // window is measured from the last handled broadcast.
                        if ((SystemClock.uptimeMillis() - sLastActionTimeStamp) >  ACTION_PERIOD) {
                            homeFinish(intent,context,home);
                            sLastActionTimeStamp = SystemClock.uptimeMillis();

                        }
                    }
                };
                final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                context.registerReceiver(mHomeReceiver, homeFilter);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs even if registration throws, so after a failed registerReceiver the flag is
            // still set and later register calls are skipped until unregister clears it.
            mHasRegisterReceiver.compareAndSet(false,true);//修改状态
        }
    }

    public static void unregisterHomeKeyReceiver(Context context) {
        Log.d("--show--","销毁home的广播");
        try {
            // Clearing mHomeReceiver lets the next register build a fresh receiver; the flag is
            // reset in finally even if unregisterReceiver throws.
            if (mHasRegisterReceiver.get()){
                if (null != mHomeReceiver) {
                    context.unregisterReceiver(mHomeReceiver);
                    mHomeReceiver = null;
                    Log.d("--show--","已经注销了，不能再注销了");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            mHasRegisterReceiver.compareAndSet(true,false);
        }
    }

    /**
     * 监听相关
     */
    public interface IHomeKeyListener {
        void homeKey();
        void recentapps();
    }



}
