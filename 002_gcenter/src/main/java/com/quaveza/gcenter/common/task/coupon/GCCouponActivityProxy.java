/*
 * Runs a screen where a signed-in user picks a cash-out option and withdraws it against withdrawal
 * coupons. refreshInfo fetches the balance and option lists and renders a strip of up to two today
 * cards plus rows of three group cards. Tapping a card toggles one shared selection held in the
 * selectedSell fields, and a group card also expands a per-day breakdown under its row. The
 * withdraw button checks the selection and login, requests withdrawal authorisation from the SDK,
 * then posts the withdrawal and maps failure codes to dialogs or toasts. A local broadcast
 * receiver and a platform account callback are registered in onCreate and removed in onDestroy;
 * they trigger refreshes or store the reward ad slot.
 */
package com.quaveza.gcenter.common.task.coupon;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvarel.framework.core.utils.ScreenUtil;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.interfaces.ActivityProxy;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.task.base.NumberUtil;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.point.TimeRecordUtil;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;

import java.util.HashMap;
import java.util.List;

/**
 * 提现券提现列表
 */
public class GCCouponActivityProxy extends ActivityProxy {

    /**
     * Looked up once in onCreate and written by refreshInfo, so a refresh relies on onCreate
     * having run first, which the onCreate then onResume order gives.
     */
    private TextView cpAmountUnitTextView;
    private TextView cpAmountTextView;
    private TextView cpRMBTextView;
    private TextView myCouponTextView;
    private LinearLayout todayCouponSellsLayout;
    private LinearLayout couponSellsLayout;

    /**
     * Read from the launching intent and passed on to the ad manager and to every dialog opened
     * here.
     */
    private String couponKey;

    /**
     * Zero means nothing is selected, and the withdraw button refuses it; today cards and group
     * cards share this one selection.
     */
    private int selectedSellId;
    /**
     * For a group card this becomes the amount of the chosen day item, not the card's headline
     * amount.
     */
    private float selectedSellCashAmount;
    /**
     * One-based position of the chosen day item inside a group sell; it falls back to 1 when
     * nothing better is found.
     */
    private int selectedSellIndex;
    /**
     * The one highlighted card, or null; onSellSelect uses it to clear the previous highlight
     * before setting a new one.
     */
    private View selectedSellView;
    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate registered.
     */
    private IBase1CallBack<String> accountCallback;
    /**
     * Set only by the broadcast receiver and handed to the not-enough-coupons dialog; null when no
     * reward is available.
     */
    private String rewardAdSlotId;
    private final int tpWay = 1;

    /**
     * Wires the listeners, caches the views, and registers the receiver and account callback that
     * onDestroy later removes.
     */
    public void onCreate(Activity activity, @Nullable Bundle savedInstanceState) {
        activity.setContentView(R.layout.gc_sdk_activity_layout_coupon);

        couponKey = activity.getIntent().getStringExtra("coupon_key");
        String pkgname = activity.getIntent().getStringExtra("pkgname");

        // 返回键
        activity.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });

        // 流量池
        activity.findViewById(R.id.btn_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A platform guest counts as not logged in; the login outcome returns through
                // accountCallback, which refreshes on success.
                if (!GCUserInfoManager.get().isLogin() || GCUserInfoManager.get().isPlatGuest()) {
                    GCenterSDK.getInstance().callLoginPage(activity);
                    GCWithdrawReport.trackWithdrawLogin("coupon", String.valueOf(selectedSellId));
                    return;
                }

                //打开流量池
                AdManager.get().openCouponCenter(activity, pkgname, couponKey);

            }
        });

        activity.findViewById(R.id.btn_withdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before login so an unselected screen shows a toast rather than the login
                // page.
                if (selectedSellId == 0) {
                    GCViewTools.toast(activity, "未选中提现商品");
                    return;
                }
                if (!GCUserInfoManager.get().isLogin() || GCUserInfoManager.get().isPlatGuest()) {
                    GCenterSDK.getInstance().callLoginPage(activity);
                    GCWithdrawReport.trackWithdrawLogin("coupon", String.valueOf(selectedSellId));
                    return;
                }
                // The id, amount and index are copied here so the request and its reports name the
                // sell that was submitted even if the selection changes while it is in flight.
                final int sellId = selectedSellId;
                final float cashAmount = selectedSellCashAmount;
                final int sellIndex = selectedSellIndex;
                GCWithdrawReport.trackWithdrawBind("coupon", String.valueOf(selectedSellId));
                // The amount is converted to an int in cents, for example 0.3 yuan gives 30;
                // rounded, as a float slightly under the true value (2.1 -> 209.99998) would
                // otherwise lose a cent.
                GCenterSDK.getInstance().authWithdraw(activity, 20000, Math.round(selectedSellCashAmount * 100), new IAuthCallback() {
                    @Override
                    public void failure(int errCode, String msg) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        GCViewTools.toast(activity, TextUtils.isEmpty(msg) ? "授权失败" : msg);
                        GCWithdrawReport.trackWithdrawBindResult("coupon", String.valueOf(sellId), errCode, msg);
                    }

                    @Override
                    public void success(int selectWay, String authUserName, HashMap<String, String> ext) {
                        if (activity.isFinishing()) {
                            return;
                        }
                        // This sends the copies above, so a selection change during
                        // authorisation does not alter what is withdrawn.
                        CouponApi.couponWithdraw(activity, sellId, tpWay, sellIndex, new IRequestCallback<BasicResponse<CouponWithdrawModel>>() {
                            @Override
                            public void onSuccess(BasicResponse<CouponWithdrawModel> response) {
                                if (activity.isFinishing()) {
                                    return;
                                }
                                // The dialog text shows tomorrow's cash from the response,
                                // formatted to two decimals.
                                CouponWithdrawDialog.showDialog(activity, "提现成功", String.format(activity.getResources().getString(R.string.gc_sdk_coupon_tomorrow), NumberUtil.prettyPrintFloat(response.data.getTomorrowCash(), 2)), pkgname, couponKey);
                                GCWithdrawReport.trackWithdrawResult("coupon", String.valueOf(sellId), 1, response.code, response.message);
                            }

                            @Override
                            public void onFailed(BasicApiException throwable) {
                                // A null exception returns before anything is reported or shown.
                                if (throwable == null) {
                                    return;
                                }
                                // Reported before the isFinishing check, so the failed result is
                                // tracked even when the screen has already gone.
                                GCWithdrawReport.trackWithdrawResult("coupon", String.valueOf(sellId), 0, throwable.code, throwable.message);
                                if (activity.isFinishing()) {
                                    return;
                                }
                                // Prefers the tips carried in the response data when it is a
                                // CouponWithdrawModel and not empty; otherwise the exception
                                // message is used.
                                String tips = throwable.data instanceof CouponWithdrawModel ? ((CouponWithdrawModel) throwable.data).getTips() : null;
                                tips = TextUtils.isEmpty(tips) ? throwable.message : tips;

                                switch (throwable.code) {
                                    case 600017:
                                        CouponWithdrawModel bm = (CouponWithdrawModel) throwable.data;
                                        // Shows needed versus owned coupons with the copied amount
                                        // and the slot id the receiver last stored.
                                        CouponWithdrawCouponNotEnoughDialog.showDialog(activity, cashAmount, bm.getNeedCoupon(), bm.getOwnCoupon(), pkgname, couponKey, rewardAdSlotId);
                                        break;
                                    case 600018:
                                        CouponWithdrawDialog.showDialog(activity, "提示", tips, pkgname, couponKey);
                                        break;
                                    case 10003:
                                        // This code is forwarded to the platform login callback as
                                        // 3006 with the tips text, instead of being shown here.
                                        GCPlatformCallBack.get().getCallBack().loginCallBack(3006, tips, null);
                                        break;
                                    case 600015:
                                    case 600016:
                                        CouponWithdrawDialog.showDialog(activity, "提示", tips, pkgname, couponKey);
                                        break;
                                    default:
                                        GCViewTools.toast(activity, tips);
                                        break;
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // Reports binding success as soon as authorisation succeeds and the
                        // request is started, before the withdrawal result is known.
                        GCWithdrawReport.trackWithdrawBindResult("coupon", String.valueOf(sellId), 0, "成功");
                    }
                });
                // Reached only for clicks that passed the selection and login checks.
                GCWithdrawReport.trackWithdrawClick("coupon", String.valueOf(selectedSellId));
            }
        });

        cpAmountUnitTextView = activity.findViewById(R.id.cpAmountUnit);
        cpAmountTextView = activity.findViewById(R.id.cpAmount);
        cpRMBTextView = activity.findViewById(R.id.cpRMB);
        myCouponTextView = activity.findViewById(R.id.myCoupon);
        todayCouponSellsLayout = activity.findViewById(R.id.layout_today_coupon_sells);
        couponSellsLayout = activity.findViewById(R.id.layout_coupon_sells);

        // Both actions go to cpcBroadcastReceiver, which tells them apart by action and by the
        // "action" extra.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.iclicash.advlib.vouchercenter");
        intentFilter.addAction("com.iclicash.advlib.vouchercenter.fragment");
        LocalBroadcastManager.getInstance(activity).registerReceiver(cpcBroadcastReceiver, intentFilter);

        accountCallback = new IBase1CallBack<String>() {
            @Override
            public void onCallBack(int id, String message) {
                // Only id 3000 triggers a refresh, but every account callback id is reported.
                if (id == 3000) {
                    refreshInfo(activity);
                }
                GCWithdrawReport.trackWithdrawLoginResult("coupon", String.valueOf(selectedSellId), id, message);
            }
        };

        GCPlatformCallBack.get().addPlatformCallback(accountCallback);
        GCWithdrawReport.trackWithdrawPageShow("coupon", "click");
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // Refreshing on each resume updates the balance after returning from the login page or the
        // coupon center.
        refreshInfo(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Unregisters the same receiver and callback instances so neither reaches this proxy after
        // the activity is destroyed.
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(cpcBroadcastReceiver);
        GCPlatformCallBack.get().removePlatformCallback(accountCallback);
        super.onDestroy(activity);
    }

    private void refreshInfo(Context context) {
        // The request fetches the data and the success branch redraws everything; a failure or
        // cancel leaves the previous content on screen.
        CouponApi.getCouponSellInfo(context, new IRequestCallback<BasicResponse<CouponSellModel>>() {
            @Override
            public void onSuccess(BasicResponse<CouponSellModel> response) {
                CouponSellModel model = response.data;

                cpAmountUnitTextView.setText(model.getUnitName() + "余额");
                cpAmountTextView.setText(String.valueOf(model.getTotalAmount()));
                cpRMBTextView.setText("现金：" + NumberUtil.prettyPrintFloat(model.getRmbAmount(), 2) + "元");
                myCouponTextView.setText("我的提现券：" + model.getCouponCount() + "枚");

                // The strip is hidden when empty; with one entry the second card is INVISIBLE,
                // keeping its space, and entries past the second are not shown.
                todayCouponSellsLayout.setVisibility(model.getTodayCouponSells().size() == 0 ? View.GONE : View.VISIBLE);
                todayCouponSellsLayout.findViewById(R.id.point5Sell).setVisibility(model.getTodayCouponSells().size() == 1 ? View.INVISIBLE : View.VISIBLE);

                if (model.getTodayCouponSells().size() >= 1) {
                    bindTodaySell(todayCouponSellsLayout.findViewById(R.id.point3Sell), model.getTodayCouponSells().get(0));
                    if (model.getTodayCouponSells().size() >= 2) {
                        bindTodaySell(todayCouponSellsLayout.findViewById(R.id.point5Sell), model.getTodayCouponSells().get(1));
                    }
                }

                // Row count is the ceiling of size over 3: 7 sells give 9 / 3 = 3 rows holding 3,
                // 3 and 1, and 0 sells give no rows.
                int sellsLines = (model.getCouponSells().size() + 2) / 3;
                // Old rows are dropped before rebuilding; bindSell restores a surviving selection
                // on the new views.
                couponSellsLayout.removeAllViews();

                if (sellsLines > 0) {
                    for (int i = 0; i < sellsLines; i++) {
                        View groupCouponSell = LayoutInflater.from(context).inflate(R.layout.gc_sdk_item_coupon, couponSellsLayout, false);
                        couponSellsLayout.addView(groupCouponSell);
                        // Each row gets the slice from i*3 to min(size, i*3+3); with 7 sells row 2
                        // gets indices 6 to 7, so bindGroupSell always receives at least one sell.
                        bindGroupSell(groupCouponSell, model.getCouponSells().subList(i * 3, Math.min(model.getCouponSells().size(), (i + 1) * 3)));
                    }
                }
            }

            @Override
            public void onFailed(BasicApiException throwable) {

            }

            @Override
            public void onCancel() {

            }
        });

        // Called on every refresh whether or not the request succeeds.
        AdManager.get().initCouponCenter(context, couponKey);
    }


    // 分组提现
    private void onSellSelect(final View view, final int _sellId, final float _cashAmount, final CouponSell couponSell) {
        // Clearing the old card first also resets every selection field, and the fields are then
        // set for the new card.
        if (selectedSellView != null) {
            onSellUnSelect(selectedSellView, _sellId);
        }
        view.setBackgroundResource(R.drawable.gc_bg_btn_orange_r8);
        selectedSellId = _sellId;
        selectedSellCashAmount = _cashAmount;
        selectedSellIndex = 1;

        if (couponSell != null) {
            // Picks the first day item with status 0 that is unlocked; statuses 1, 0, 0 with none
            // locked give index 2, and no match leaves 1.
            for (int i = 0; i < couponSell.getItemSells().size(); i++) {
                if (couponSell.getItemSells().get(i).getStatus() == 0 && couponSell.getItemSells().get(i).getIsLock() == 0) {
                    selectedSellIndex = i + 1;
                    break;
                }
            }
            // Clamped to the list size; an empty list makes it 0, so the check below skips and the
            // card amount is kept.
            selectedSellIndex = Math.min(selectedSellIndex, couponSell.getItemSells().size());

            if (selectedSellIndex >= 1 && selectedSellIndex <= couponSell.getItemSells().size()) {
                try {
                    // Any exception here is ignored, leaving the card's own amount as the selected
                    // amount.
                    selectedSellCashAmount = couponSell.getItemSells().get(selectedSellIndex - 1).getAmount();
                } catch (Exception e) {
                }
            }
        }

        selectedSellView = view;
        // A group card's grandparent is its row, which holds the day breakdown panel that is shown
        // and filled here.
        if (selectedSellView.getParent() != todayCouponSellsLayout) {
            LinearLayout groupItemSellsLayout = (LinearLayout) ((View) selectedSellView.getParent()
                    .getParent()).findViewById(R.id.layout_withdraw_horizontal);
            ((View) selectedSellView.getParent()
                    .getParent()).findViewById(R.id.layout_coupon_item_coupons).setVisibility(View.VISIBLE);

            List<CouponItemSell> itemSells = couponSell.getItemSells();

            ((TextView) ((View) selectedSellView.getParent()
                    .getParent()).findViewById(R.id.layout_coupon_item_coupons_title_money))
                    .setText(Html.fromHtml(String.format(view.getContext().getString(R.string.gc_sdk_coupon_day_withdraw), itemSells.size(), NumberUtil.prettyPrintFloat(couponSell.getCashAmount(), 2))));
            ((TextView) ((View) selectedSellView.getParent()
                    .getParent()).findViewById(R.id.layout_coupon_item_coupons_title_coupon))
                    .setText(Html.fromHtml(String.format(view.getContext().getString(R.string.gc_sdk_coupon_has), couponSell.getCouponCount())));
            // Emptied first, so reselecting or refreshing never stacks duplicate day views.
            groupItemSellsLayout.removeAllViews();


            if (itemSells.size() > 0) {
                View firstGroupItemSellView = LayoutInflater.from(view.getContext()).inflate(R.layout.gc_sdk_item_coupon_item, groupItemSellsLayout, false);
                bindGroupItemSell(firstGroupItemSellView, itemSells.get(0), 0);
                groupItemSellsLayout.addView(firstGroupItemSellView);
                ViewGroup.MarginLayoutParams layoutParams;
                // Only items after the first get the 10dp left margin, so the spacing falls
                // between items and not before the first.
                for (int i = 1; i < itemSells.size(); i++) {
                    View groupItemSellView = LayoutInflater.from(view.getContext()).inflate(R.layout.gc_sdk_item_coupon_item, groupItemSellsLayout, false);
                    layoutParams = (ViewGroup.MarginLayoutParams) groupItemSellView.getLayoutParams();
                    layoutParams.leftMargin = ScreenUtil.dip2px(10.0F);
                    bindGroupItemSell(groupItemSellView, itemSells.get(i), i);
                    groupItemSellsLayout.addView(groupItemSellView);
                }
            }
        }

        GCWithdrawReport.trackWithdrawSellSelect("coupon", String.valueOf(_sellId));
    }

    //点击其他奖励组
    private void onSellUnSelect(final View view, final int _sellId) {
        // Hides the breakdown panel using selectedSellView, the previously highlighted card,
        // rather than the view argument.
        if (selectedSellView != null && selectedSellView.getParent() != todayCouponSellsLayout) {
            ((View) selectedSellView.getParent().getParent()).findViewById(R.id.layout_coupon_item_coupons).setVisibility(View.GONE);
        }
        view.setBackgroundResource(R.drawable.gc_bg_btn_gray_r8);
        selectedSellId = 0;
        selectedSellCashAmount = 0;
        selectedSellIndex = 1;
        selectedSellView = null;

    }

    //今日奖励
    private void bindTodaySell(final View view, final TodayCouponSell sell) {
        ((TextView) view.findViewById(R.id.coupon_value)).setText(NumberUtil.prettyPrintFloat(sell.getCashAmount(), 2) + "元");
        // A today card counts as locked when its count is 0; it is disabled, shows the lock icon
        // and stays gray.
        final boolean locked = sell.getCount() == 0;
        view.setEnabled(!locked);
        view.findViewById(R.id.lock).setVisibility(locked ? View.VISIBLE : View.GONE);
        // An unlocked card is orange only when its id matches the current selection, so a redraw
        // keeps the highlight.
        view.setBackgroundResource(locked ? R.drawable.gc_bg_btn_gray_r8 : (sell.getSellId() == selectedSellId ? R.drawable.gc_bg_btn_orange_r8 : R.drawable.gc_bg_btn_gray_r8));

        // Tips are shown only for an unlocked card that has non-empty tips text.
        if (locked || TextUtils.isEmpty(sell.getTips())) {
            view.findViewById(R.id.tips).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tips).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tips)).setText(sell.getTips());
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected card deselects it and tapping any other card selects it, so
                // at most one stays selected.
                if (sell.getSellId() == selectedSellId) {
                    onSellUnSelect(v, sell.getSellId());
                } else {
                    // Passing null skips the day-item search, so the index stays 1 and the amount
                    // is the card's own.
                    onSellSelect(v, sell.getSellId(), sell.getCashAmount(), null);
                }
            }
        });
    }

    private void bindGroupSell(View view, List<CouponSell> sells) {
        View sell1 = view.findViewById(R.id.coupon_sell_1);
        View sell2 = view.findViewById(R.id.coupon_sell_2);
        View sell3 = view.findViewById(R.id.coupon_sell_3);

        // Missing slots are INVISIBLE, not GONE, so a short last row keeps the three-column
        // widths.
        sell2.setVisibility(sells.size() >= 2 ? View.VISIBLE : View.INVISIBLE);
        sell3.setVisibility(sells.size() >= 3 ? View.VISIBLE : View.INVISIBLE);

        bindSell(sell1, sells.get(0));
        if (sell2.getVisibility() == View.VISIBLE) {
            bindSell(sell2, sells.get(1));
        }

        if (sell3.getVisibility() == View.VISIBLE) {
            bindSell(sell3, sells.get(2));
        }

    }


    //分组奖励
    private void bindSell(final View view, final CouponSell sell) {
        ((TextView) view.findViewById(R.id.coupon_value)).setText(NumberUtil.prettyPrintFloat(sell.getCashAmount(), 2) + "元");
        // A group card counts as locked only when isLock is exactly 1.
        final boolean locked = sell.getIsLock() == 1;
        view.setEnabled(!locked);
        view.findViewById(R.id.lock).setVisibility(locked ? View.VISIBLE : View.GONE);
        view.setBackgroundResource(locked ? R.drawable.gc_bg_btn_gray_r8 : (sell.getSellId() == selectedSellId ? R.drawable.gc_bg_btn_orange_r8 : R.drawable.gc_bg_btn_gray_r8));

        if (locked || TextUtils.isEmpty(sell.getTips())) {
            view.findViewById(R.id.tips).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.tips).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tips)).setText(sell.getTips());
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sell.getSellId() == selectedSellId) {
                    onSellUnSelect(v, sell.getSellId());
                } else {
                    onSellSelect(v, sell.getSellId(), sell.getCashAmount(), sell);
                }
            }
        });
        //刷新后保持之前的选中
        if (!locked && sell.getSellId() == selectedSellId) {
            // Running the full selection again rebuilds the day panel and points selectedSellView
            // at the newly inflated card.
            onSellSelect(view, sell.getSellId(), sell.getCashAmount(), sell);
        }
    }

    /**
     * The index is zero-based, so index 0 is labelled as day 1.
     */
    private void bindGroupItemSell(View groupItemSellView, CouponItemSell couponItemSell, int index) {
        ((TextView) groupItemSellView.findViewById(R.id.coupon_item_money)).setText(NumberUtil.prettyPrintFloat(couponItemSell.getAmount(), 2) + "元");
        ((TextView) groupItemSellView.findViewById(R.id.coupon_item_coupons)).setText("需" + couponItemSell.getCoupons() + "张提现券");
        ((TextView) groupItemSellView.findViewById(R.id.coupon_item_day)).setText("第" + (index + 1) + "天");
        groupItemSellView.findViewById(R.id.gc_coupon_lock).setVisibility(couponItemSell.getIsLock() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the coupon center's local broadcasts for this screen, on the main thread as
     * LocalBroadcastManager delivers them.
     */
    private final BroadcastReceiver cpcBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.iclicash.advlib.vouchercenter.fragment".equals(intent.getAction())) {
                // This action closes whichever activity TimeRecordUtil reports as top; any failure
                // is only printed.
                if ("ACTION_JUMP_TO_TIXIA".equals(intent.getStringExtra("action"))) {
                    try {
                        ((Activity) TimeRecordUtil.getInstance().getTopActivity().get()).finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else if ("com.iclicash.advlib.vouchercenter".equals(intent.getAction())) {
                if ("ACTION_GET_VOUCHER_CONFIG".equals(intent.getStringExtra("action"))) {
                    String slotId = intent.getStringExtra("slot_id");
                    int dailyLimit = intent.getIntExtra("daily_limit", 0);
                    int getState = intent.getIntExtra("get_state", 0);
                    int completedTimes = intent.getIntExtra("completed_times", 0);
                    // A slot is kept only while get_state is 1 and completed_times is below
                    // daily_limit: limit 5 with 5 done gives null, and missing extras default to
                    // 0, so 0 < 0 also gives null.
                    if (getState == 1 && completedTimes < dailyLimit) {
                        rewardAdSlotId = slotId;
                    } else {
                        rewardAdSlotId = null;
                    }
                } else if ("ADD_VOUCHER_COUNT".equals(intent.getStringExtra("action"))) {
                    // A voucher count change refetches the balance and the option lists.
                    refreshInfo(context);
                }

            }
        }
    };
}
