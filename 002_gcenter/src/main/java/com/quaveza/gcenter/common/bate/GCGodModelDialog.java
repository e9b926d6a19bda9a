/*
 * A full-screen, transparent test panel whose buttons each call one GCenterSDK entry point: reward
 * video ad, login, login page, logout, feedback page, payment and withdraw page. The constructor
 * inflates the layout and stretches the window, and only then wires the buttons, because
 * findViewById needs the inflated views. Results of the ad and pay calls come back as toasts
 * through t(), which uses the Activity given at construction.
 */
package com.quaveza.gcenter.common.bate;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;

public class GCGodModelDialog extends LiteForceDialog {

    private ViewGroup container;
    /**
     * Keeps the host Activity because the SDK calls and toasts take an Activity. The Dialog's own
     * context, built with a style resource, is a theme wrapper and not the Activity itself.
     */
    private Activity activity;

    public GCGodModelDialog(@NonNull Activity context) {
        super(context, R.style.GCSdkBaseAlphaDialog);
        this.activity = context;

        // Taps outside the dialog do not dismiss it; from this class's UI, the iv_close button is
        // the way to close it.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.gc_dlg_god_model);

        Window window = getWindow();
        assert window != null;
        // Zeroing the decor padding, together with the MATCH_PARENT width and height below, lets
        // the content fill the whole screen instead of the default inset dialog frame.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // The transparent decor background means only the layout's own drawing shows.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        initView();
    }

    private void initView() {
        container = findViewById(R.id.dialog_container);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSelf();
            }
        });

        findViewById(R.id.bt_video_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index "test_gameCenter" is a fixed placement name passed to the SDK. Each
                // callback below toasts a short Chinese label for its stage: load start, load
                // success, load failure, show, close, play error and play complete. onReward shows
                // nothing.
                RewardVideoOption option = new RewardVideoOption();
                option.index = "test_gameCenter";
                GCenterSDK.getInstance().showRewardVideoAd(activity, option, new IAdRewardVideoCallBack() {
                    public void onAdLoadStart() {
                        t("广告-开始加载");
                    }

                    public void onAdLoadSuccess() {
                        t("广告-加载成功");
                    }

                    @Override
                    public void onAdLoadFailure(String error) {
                        t("广告-加载失败");
                    }

                    public void onAdShow() {
                        t("广告-开始展示");
                    }

                    // isRewarded is ignored, so the same close toast appears whether or not a
                    // reward was earned.
                    public void onAdClose(boolean isRewarded) {
                        t("广告-关闭");
                    }

                    public void onAdError(String error) {
                        t("广告-播放出错");
                    }

                    public void onReward() {
                    }

                    public void onAdComplete() {
                        t("广告-播放完成");
                    }
                });
            }
        });

        findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().login();
            }
        });

        findViewById(R.id.bt_login_page).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().callLoginPage(activity);
            }
        });

        findViewById(R.id.bt_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().logout();
            }
        });

        findViewById(R.id.bt_feed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().openFeedBackPage();
            }
        });

        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a fixed test payment: amount 1, open id "test" and a fixed notice URL. The
                // result callback toasts the raw status and message joined by two spaces, so
                // status 0 with message "ok" shows "0  ok".
                GCPayInfo payinfo = new GCPayInfo();
                payinfo.setAmount(1);
                payinfo.setOpenId("test");
                payinfo.setNoticeUrl("http://www.test.com/noticeUrl");

                GCenterSDK.getInstance().pay(activity, payinfo, new IPayCallBack() {
                    @Override
                    public void payResult(int status, String s) {
                        t(status + "  " + s);
                    }
                });
            }
        });

        findViewById(R.id.bt_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCenterSDK.getInstance().openWithDrawPage();
            }
        });
    }

    /**
     * Every toast goes through the host Activity, not the dialog context.
     */
    private void t(String msg) {

        GCViewTools.toast(activity, msg);
    }

    private void closeSelf() {
        GCViewTools.cancelDialogSafe(this);
    }
}
