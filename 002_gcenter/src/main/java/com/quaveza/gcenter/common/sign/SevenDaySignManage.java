package com.quaveza.gcenter.common.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.api.GBaseApi;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.utils.GCViewTools;

/**
 * Seven-day sign-in: while today's reward is unclaimed, a dialog shows the seven days and claims
 * today's reward on its button.
 */
public class SevenDaySignManage {
    private static final SevenDaySignManage INSTANCE = new SevenDaySignManage();
    private Dialog dialog;

    public static SevenDaySignManage getInstance() {
        return INSTANCE;
    }

    public void checkSevenSign(Activity activity) {
        if (activity == null || !GCUserInfoManager.get().isLogin() || showingOn(activity)) {
            return;
        }
        GBaseApi.getSevenSign(activity, new IRequestCallback<BasicResponse<SevenDaySignModel>>() {
            @Override
            public void onSuccess(BasicResponse<SevenDaySignModel> response) {
                SevenDaySignModel model = response.data;
                if (model != null && model.list != null && model.today < model.list.size()
                        && model.list.get(model.today).isReward != 1) {
                    show(activity, model);
                }
            }

            @Override
            public void onFailed(BasicApiException e) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private boolean showingOn(Activity activity) {
        return dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity;
    }

    private void show(Activity activity, SevenDaySignModel model) {
        if (activity.isFinishing() || showingOn(activity)) {
            return;
        }
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = ScreenUtil.dip2px(12);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("七日签到");
        title.setTextSize(18);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        LinearLayout row = new LinearLayout(activity);
        int width = ScreenUtil.dip2px(44);
        for (int i = 0; i < model.list.size(); i++) {
            SevenDayItemView item = new SevenDayItemView(activity);
            item.initView(width, landscape);
            item.refData(i, model.list.get(i));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ScreenUtil.dip2px(landscape ? 76 : 82));
            params.leftMargin = i == 0 ? 0 : ScreenUtil.dip2px(4);
            row.addView(item, params);
        }
        root.addView(row);
        TextView claim = new TextView(activity);
        claim.setText("立即领取");
        claim.setTextColor(Color.WHITE);
        claim.setGravity(Gravity.CENTER);
        claim.setBackgroundResource(R.drawable.gc_bg_btn_orange_r8);
        root.addView(claim, new LinearLayout.LayoutParams(ScreenUtil.dip2px(160), ScreenUtil.dip2px(40)));
        dialog = new Dialog(activity, R.style.GCSdkBaseAlphaDialog);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(root);
        claim.setOnClickListener(v -> GBaseApi.doSevenSign(activity, new IRequestCallback<BasicResponse<SevenDaySignModel>>() {
            @Override
            public void onSuccess(BasicResponse<SevenDaySignModel> response) {
                GCViewTools.dismissDialogSafe(dialog);
                GCViewTools.toast(activity, "领取成功");
            }

            @Override
            public void onFailed(BasicApiException e) {
                GCViewTools.toast(activity, e.message);
            }

            @Override
            public void onCancel() {
            }
        }));
        GCViewTools.showDialog(dialog);
    }
}
