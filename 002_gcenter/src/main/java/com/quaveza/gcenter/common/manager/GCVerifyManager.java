package com.quaveza.gcenter.common.manager;

import android.app.Activity;

import com.quaveza.gcenter.common.utils.GBaseReport;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.view.GCenterAlterDialog;
import com.quaveza.gcenter.sdk.interfaces.IVerifyCallback;

import java.util.HashMap;

/**
 * Face verification. It needs the device's face-detection service, which this app does not carry,
 * so a detection ends as failed (reported as an event); the verify state stays as it is.
 */
public class GCVerifyManager {
    private static final GCVerifyManager INSTANCE = new GCVerifyManager();

    public static GCVerifyManager get() {
        return INSTANCE;
    }

    public void doDetect(Activity activity, HashMap<String, String> params, IVerifyCallback callback) {
        GBaseReport.reportGCSDKCommonEvent("gcenter_face_verify", "start", params);
        GBaseReport.reportGCSDKCommonEvent("gcenter_face_verify", "failure", params);
    }

    /** Tells the user face verification is needed; confirming starts it. Shown once per login. */
    public void alterFaceVerifyWarnDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        GCUserInfoManager.get().setHasShowFaceVerifyAlter(true);
        GCenterAlterDialog.Options options = new GCenterAlterDialog.Options();
        options.message = "为保障账号安全，请完成人脸识别验证";
        options.cancelText = "稍后";
        options.confirmText = "去验证";
        options.cancelClickListener = (dialog, v) -> GCViewTools.dismissDialogSafe(dialog);
        options.confirmClickListener = (dialog, v) -> {
            GCViewTools.dismissDialogSafe(dialog);
            HashMap<String, String> params = new HashMap<>();
            params.put("index", "game_face_verify_default");
            doDetect(activity, params, null);
        };
        new GCenterAlterDialog(activity, options).showReal(activity);
    }
}
