/*
 * Holds back Umeng and MobSDK setup until the user has accepted the agreement. checkAndInit runs
 * the setup at once if AppSpHelper reports acceptance, and otherwise stores it as a Runnable.
 * initFollowPrivacy must be called after acceptance to run each stored task once and clear it.
 * Umeng setup picks a key from a status code and, three seconds later, runs again if UMConfigure
 * holds a different key.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.game.R;
import com.mob.MobSDK;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.biz.AppSpHelper;

public class FollowPrivacyHelper {

    /**
     * Status codes passed as umK: 1 picks the normal Umeng key and 2 the exception key. The
     * checkAndInit path always passes DEVICE_OK.
     */
    public static final int DEVICE_OK=1;
    public static final int DEVICE_PROBLEM=2;
    private static boolean isNeedInitUm;
    private static Runnable sUmengInitTask;
    /**
     * Deferred work, or null once it has run or if it was never stored.
     */
    private static Runnable sPrivacyInitTask;
    private static void initUmengByStatus(String channel,int umK){
        // Any umK other than 1 or 2 leaves the key empty; Umeng is still initialised with it, but
        // the delayed check is skipped.
        String umKeyF="";
        if(1==umK){
            umKeyF= StringUtils.getString(R.string.umeng_appkey);
        }else if(2==umK) {
            umKeyF = StringUtils.getString(R.string.umeng_appkey_exception);
        }
        Log.i("umKey","友盟key="+umKeyF);
        uMengFinalInit(channel,umKeyF);
        if(ObjectUtils.isNotEmpty(umKeyF)){

            String finalUmKeyF = umKeyF;
            // 3秒后检查友盟key是否被覆盖，不同则重新初始化
            ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
                @Override
                public Object doInBackground() throws Throwable {
                    //没有被覆盖成功
                    if(!ObjectUtils.equals(UMConfigure.sAppkey, finalUmKeyF)){
                        Log.i("umKey","检测到友盟key与配置不同，重新设置为="+ finalUmKeyF);
                        uMengFinalInit(channel, finalUmKeyF);
                    }
                    return null;
                }

                @Override
                public void onSuccess(Object result) {

                }
            },3, TimeUnit.SECONDS);



        }
    }

    /**
     * 合规相关检测与参数初始化
     */
    public static void checkAndInit(final Context context, final String channel) {
        if (AppSpHelper.isAgreementAccepted()) {
            // The privacy task is run first in initFollowPrivacy because it may itself store the
            // Umeng task, which the second block then runs in the same call.
            doPrivacyInit(channel);
        } else {
            sPrivacyInitTask=new Runnable() {
                @Override
                public void run() {
                    doPrivacyInit(channel);
                }
            };
        }
    }

    private static void doPrivacyInit(String channel) {
        initUm(channel, DEVICE_OK);
        MobSDK.submitPolicyGrantResult(true, null);
    }

    public static void initFollowPrivacy() {
        if (sPrivacyInitTask != null) {
            sPrivacyInitTask.run();
            sPrivacyInitTask = null;
        }
        if (sUmengInitTask != null) {
            sUmengInitTask.run();
            sUmengInitTask = null;
        }
    }

    private static void initUm(String channel,int umK) {
        // Acceptance is checked again because this method also runs from a stored task.
        if (AppSpHelper.isAgreementAccepted()) {
            initUmengByStatus(channel,umK);
        } else {
            sUmengInitTask = new Runnable() {
                @Override
                public void run() {
                    initUm(channel,umK);
                }
            };
        }
    }

    private static void uMengFinalInit(String channel, String umKey) {
        // preInit comes before init, and both use the same key and channel, with SDK logging off.
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(AppManager.getApp(), umKey, channel);
        UMConfigure.init(AppManager.getApp(), umKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

}
