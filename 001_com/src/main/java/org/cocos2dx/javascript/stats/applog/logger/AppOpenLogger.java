/*
 * Reports each app start or return to the foreground to HabityApi.appStart with a start_way code
 * chosen from static flags set elsewhere. An open triggered by a share skips the report and clears
 * isUploadShare. Otherwise the first report in the process sends 0 and later ones send 1. A
 * pending push click sends 3, along with any custom payload. A successful response sets both
 * stored success flags, which the two query methods read with false as the default.
 */
package org.cocos2dx.javascript.stats.applog.logger;

import android.util.Log;

import androidx.annotation.NonNull;

import cn.torsavex.manage.api.HabityApi;

import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.model.AppStartBean;

public class AppOpenLogger
{

    /**
     * True until the first uploadOpenLog call that gets past the share check; nothing here sets it
     * back.
     */
    private static boolean isColdStart = true;//标记全局程序是否由冷启动开始的
    public static String wakeway = "null";
    public static boolean isClickMobPush = false;//标记程序是否通过mobpush的消息打开
    public static String customMobPush = "";//mobpush消息携带的自定义内容
    public static boolean isShareOpen = false;//标记程序是否通过分享打开
    public static boolean isUploadShare = false;//标记是否已经上传打开了
    public static final String OPEN_LOG_SUCCESS = "OPEN_LOG_SUCCESS";//是否上传启动得到成功返回
    public static final String OPEN_LOG_UP_SUCCESS = "OPEN_LOG_UP_SUCCESS";//是否上传启动得到成功返回，包含id之后

    public static boolean isOpenLogUploadSuccess() {
        return AppSPHolder.AppInfoSp.getBoolean(OPEN_LOG_SUCCESS, false);
    }
    public static boolean isOpenLogUploadSuccessWithId() {
        return AppSPHolder.AppInfoSp.getBoolean(OPEN_LOG_UP_SUCCESS, false);
    }

    public static void uploadOpenLog()
    {
        // While isShareOpen stays true, every call returns here and clears isUploadShare again;
        // this class never resets isShareOpen.
        if (isShareOpen || AppOpenLogger.isUploadShare)
        {
            AppOpenLogger.isUploadShare = false;
            return;
        }
        int startWay = 1;//0 冷启动,1 热启动, 3 mobpush打开
        if (AppOpenLogger.isColdStart)
        {
            startWay = 0;
            AppOpenLogger.isColdStart = false;
        }

        Map<String, Object> param = new HashMap<>();
        // A push click overrides both 0 and 1, so a cold start from a push reports 3 and still
        // uses up the cold-start flag.
        if (AppOpenLogger.isClickMobPush)
        {
            startWay = 3;
            AppOpenLogger.isClickMobPush = false;
            // customMobPush must not be null here; an empty payload adds no "custom" key.
            if (!customMobPush.isEmpty())
            {
                param.put("custom", AppOpenLogger.customMobPush);
                customMobPush = "";
            }
        }
        param.put("start_way", startWay);
        Log.d("AppOpenLogger", "param = " + param.toString());
        HabityApi.appStart(param).subscribe(new ApiResultObserver<ApiResponse<AppStartBean>>(null, false) {
            @Override
            protected void onResult(@NonNull ApiResponse<AppStartBean> response)
            {
                // A failed response or an error leaves both stored flags as they were.
                if (response.isSucceed())
                {
                    AppSPHolder.AppInfoSp.put(OPEN_LOG_SUCCESS, true);
                    AppSPHolder.AppInfoSp.put(OPEN_LOG_UP_SUCCESS, true);
                }
            }

            @Override
            protected void onError(@NonNull ApiException e)
            {

            }
        });
    }
}
