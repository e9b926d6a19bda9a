package com.quaveza.gcenter.common.manager;

import android.text.TextUtils;

import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.common.beans.GCStartModel;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the app config with the start call and answers whether the SDK has a usable config: the
 * server's when it sent a newer one, else the cached or packaged one.
 */
public class GCConfigLoader {
    private static final List<IBase1CallBack<Boolean>> waiting = new ArrayList<>();
    /** The outcome once the server has answered; later calls get it at once. */
    private static Boolean answer;

    /** callBack (may be null) hears true once a usable config is in place, false if none is. */
    public static void checkAndLoadConfig(IBase1CallBack<Boolean> callBack) {
        if (answer != null) {
            if (callBack != null) {
                callBack.onCallBack(answer ? 0 : -1, answer);
            }
            return;
        }
        if (callBack != null) {
            waiting.add(callBack);
        }
        GCmsConfigManager.get().loadStartModel();
    }

    /**
     * The start call's outcome: gappConfig is null when it failed. costMs is the time since the
     * load started.
     */
    static void handleNetConfig2(GCStartModel.GappConfig gappConfig, long costMs) {
        boolean ok = false;
        if (gappConfig != null && gappConfig.configBeen != null && !TextUtils.isEmpty(gappConfig.version)) {
            if (TextUtils.equals(gappConfig.version, GCConfigManager.getConfigVersion())) {
                ok = GCConfigManager.checkConfig(GCConfigManager.getConfig());
            } else {
                ConfigBeen config = gappConfig.configBeen;
                config.Local_CONFIG_VERSION = gappConfig.version;
                ok = GCConfigManager.setConfig(config);
            }
        }
        if (!ok) {
            ok = GCConfigManager.checkConfig(GCConfigManager.getConfig());
        }
        if (gappConfig != null) {
            answer = ok;
        }
        StartReportUtils.adRecord("GameConfig", "app_config_load", ok ? "load_success" : "load_fail", costMs);
        List<IBase1CallBack<Boolean>> callBacks = new ArrayList<>(waiting);
        waiting.clear();
        for (IBase1CallBack<Boolean> callBack : callBacks) {
            callBack.onCallBack(ok ? 0 : -1, ok);
        }
    }
}
