package com.quaveza.gcenter.common.manager;

import android.app.Activity;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.GCWebTools;
import com.quaveza.gcenter.common.view.GCenterAlterDialog;
import com.quaveza.gcenter.sdk.utils.DateAndTimeUtils;

import java.lang.ref.WeakReference;

/** The teen-protection guide (once a day) and the teen-mode page. */
public class GCTeenagerManager {
    private static final String KEY_SHOW_DAY = "key_teen_protect_show_time";
    private static final GCTeenagerManager INSTANCE = new GCTeenagerManager();
    private WeakReference<Activity> activityRef = new WeakReference<>(null);

    public static GCTeenagerManager get() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /** The guide has not been shown today. */
    public boolean needGuide() {
        return PreferenceUtil.getInt(App.get(), KEY_SHOW_DAY, -1) != DateAndTimeUtils.getDayKey();
    }

    public void showTeenGuideDialog(Activity activity) {
        Activity host = activity != null ? activity : activityRef.get();
        if (host == null) {
            return;
        }
        PreferenceUtil.putInt(App.get(), KEY_SHOW_DAY, DateAndTimeUtils.getDayKey());
        GCenterAlterDialog.Options options = new GCenterAlterDialog.Options();
        options.message = "为呵护未成年人健康成长，游戏中心推出青少年模式，开启后将限制使用时长与消费功能";
        options.cancelText = "进入青少年模式";
        options.confirmText = "我知道了";
        options.cancelClickListener = (dialog, v) -> {
            GCViewTools.dismissDialogSafe(dialog);
            openTeenActivity(host);
        };
        options.confirmClickListener = (dialog, v) -> GCViewTools.dismissDialogSafe(dialog);
        new GCenterAlterDialog(host, options).showReal(host);
    }

    public void openTeenActivity(Activity activity) {
        GCWebTools.openWebActivity(activity, false, GBaseApi.url("/h5/teen"));
    }
}
