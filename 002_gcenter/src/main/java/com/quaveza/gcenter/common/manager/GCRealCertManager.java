package com.quaveza.gcenter.common.manager;

import android.app.Activity;

import com.quaveza.gcenter.common.beans.GCStartModel;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.view.GCenterAlterDialog;

import java.lang.ref.WeakReference;

/** Real-name certification as the start config asks for it (cert_type 2: required before play). */
public class GCRealCertManager {
    private static final GCRealCertManager INSTANCE = new GCRealCertManager();
    private GCStartModel.CertConfig certConfig;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private boolean shown;

    public static GCRealCertManager get() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void setCertConfig(GCStartModel.CertConfig certConfig) {
        this.certConfig = certConfig;
    }

    /** Forgets that the certification notice was shown (a new login shows it again). */
    public void reset() {
        shown = false;
    }

    /** When certification is required, shows its notice once per login and answers true. */
    public boolean interceptForCert(Activity activity) {
        if (certConfig == null || certConfig.cert_type != 2) {
            return false;
        }
        Activity host = activity != null ? activity : activityRef.get();
        if (!shown && host != null) {
            shown = true;
            GCenterAlterDialog.Options options = new GCenterAlterDialog.Options();
            options.message = "根据国家规定，游戏用户需完成实名认证后才能继续游戏";
            options.confirmText = "我知道了";
            options.confirmClickListener = (dialog, v) -> GCViewTools.dismissDialogSafe(dialog);
            new GCenterAlterDialog(host, options).showReal(host);
        }
        return true;
    }
}
