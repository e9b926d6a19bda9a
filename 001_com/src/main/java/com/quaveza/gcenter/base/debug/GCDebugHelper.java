package com.quaveza.gcenter.base.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

/** Shows the SDK's set-up errors on screen, one dialog per error code, for whoever integrates it. */
public class GCDebugHelper {
    private static final Map<String, Dialog> DIALOGS = new HashMap<>();

    public static void showErrorMsg(Activity activity, String code, String msg, String tip) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        cancelDialog(code);
        DIALOGS.put(code, new AlertDialog.Builder(activity)
                .setTitle("[" + code + "] " + msg)
                .setMessage(tip)
                .setPositiveButton(android.R.string.ok, null)
                .show());
    }

    public static void cancelDialog(String code) {
        Dialog dialog = DIALOGS.remove(code);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void noticeWxLoginError(Context context, String wxAppId) {
        Toast.makeText(context, "微信登录配置异常，WX_LOGIN_APP_ID：[" + wxAppId + "]", Toast.LENGTH_LONG).show();
    }
}
