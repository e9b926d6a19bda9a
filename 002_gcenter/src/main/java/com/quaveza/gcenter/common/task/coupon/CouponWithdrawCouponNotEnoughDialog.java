/*
 * Shows a full-screen dialog telling the user they hold too few withdrawal coupons to cash out a
 * given amount. The static showDialog builds the dialog, inflates its layout, and fills in the
 * amount, the coupons needed, a progress bar and held-versus-missing counts. Buttons close the
 * dialog, open the coupon center through AdManager, or, when an ad slot is given, request a reward
 * video whose reward callback posts a message carrying couponKey. Each button dismisses the dialog
 * after it acts.
 */
package com.quaveza.gcenter.common.task.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.task.base.NumberUtil;
import com.quaveza.gcenter.common.task.base.Xml2JavaUtil;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;

class CouponWithdrawCouponNotEnoughDialog extends LiteForceDialog {

    /**
     * Each constructor hands the window to Xml2JavaUtil.setFullScreenDialog only after super has
     * run, so the window already exists when it is configured.
     */
    public CouponWithdrawCouponNotEnoughDialog(@NonNull Context context) {
        super(context);
        Xml2JavaUtil.setFullScreenDialog(this.getWindow());
    }

    public CouponWithdrawCouponNotEnoughDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Xml2JavaUtil.setFullScreenDialog(this.getWindow());
    }

    public CouponWithdrawCouponNotEnoughDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        Xml2JavaUtil.setFullScreenDialog(this.getWindow());
    }

    /**
     * cash is the withdrawal amount shown in the title; needCoupons and holdCoupons drive the
     * progress bar and both count labels; slotId decides whether the watch-ad button appears;
     * pkgName and couponKey are passed on to the coupon center and the reward message.
     */
    public static void showDialog(final Activity activity, float cash, int needCoupons, int holdCoupons, String pkgName, final String couponKey, final String slotId) {

        final CouponWithdrawCouponNotEnoughDialog dialog = new CouponWithdrawCouponNotEnoughDialog(activity);
        // The layout is inflated with no parent and only attached to the dialog by setContentView
        // further down.
        View view = LayoutInflater.from(activity).inflate(R.layout.gc_sdk_dialog_coupon_not_enough, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GCViewTools.dismissDialogSafe(dialog);
            }
        });
        ((TextView) view.findViewById(R.id.dt_text_title)).setText(Html.fromHtml(String.format(activity.getResources().getString(R.string
                .gc_sdk_coupon_withdraw), NumberUtil.prettyPrintFloat(cash,2))));
        ((TextView) view.findViewById(R.id.dt_text_desc)).setText(Html.fromHtml(String.format(activity.getResources().getString(R.string
                .gc_sdk_coupon_coupon_need), needCoupons)));

        // For needCoupons 10 and holdCoupons 4, the bar fills 4 of 10, the first label reports 4
        // held and the second reports 10 - 4 = 6 still needed.
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        progressBar.setMax(needCoupons);
        progressBar.setProgress(holdCoupons);
        ((TextView) view.findViewById(R.id.coupons)).setText("已获"+ holdCoupons +"枚提现券");
        ((TextView) view.findViewById(R.id.left_coupons)).setText("还差"+ (needCoupons - holdCoupons) +"枚提现券");


        // TextUtils.isEmpty is true for both null and "", so the ad button is hidden whenever no
        // slot id is supplied, and its listener below cannot fire.
        view.findViewById(R.id.bt_ok).setVisibility(TextUtils.isEmpty(slotId)?View.GONE:View.VISIBLE);
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RewardVideoOption option = new RewardVideoOption();
                // The reward video is asked to match the screen orientation currently in effect
                // for the clicked view.
                Configuration configuration = v.getContext().getResources().getConfiguration();
                option.orientation = configuration.orientation;

                // Of all these callbacks, only onReward does anything; load, show, error and close
                // events are ignored.
                AdManager.get().showCouponRewardAd(activity, slotId, option, new IAdRewardVideoCallBack() {
                    @Override
                    public void onAdLoadStart() {

                    }

                    @Override
                    public void onAdLoadSuccess() {

                    }

                    @Override
                    public void onAdLoadFailure(String msg) {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClose(boolean rewardSuccess) {

                    }

                    @Override
                    public void onAdError(String msg) {

                    }

                    @Override
                    public void onAdComplete() {

                    }

                    @Override
                    public void onReward() {
                        // The bundle carries task id 18 and the couponKey captured from
                        // showDialog, and is sent under message code 20004.
                        Bundle bundle = new Bundle();
                        bundle.putInt("task_id", 18);
                        bundle.putString("app_key", couponKey);
                        AdManager.get().sendRewardMsg(20004, bundle);
                    }
                });

                // The dialog closes as soon as the ad is requested, without waiting for any
                // callback, so onReward may run after it is gone.
                GCViewTools.dismissDialogSafe(dialog);
            }
        });
        view.findViewById(R.id.bt_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon center with the hosting activity and the captured package name
                // and coupon key, then closes this dialog.
                AdManager.get().openCouponCenter(activity, pkgName, couponKey);
                GCViewTools.dismissDialogSafe(dialog);
            }
        });
        // The content view must be set before the dialog is shown, or it would appear empty.
        dialog.setContentView(view);
        GCViewTools.showDialog(dialog);
    }
}
