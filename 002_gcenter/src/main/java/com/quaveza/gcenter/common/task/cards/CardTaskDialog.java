/*
 * Builds a full-screen reward-card dialog in code that shows a CoinTask's coin amount and lets the
 * user earn it, either through an embedded box ad or through a task row that launches a reward
 * video or a KA ad, chosen by the task id. Every success path calls getCardCoin. That method
 * reports the task as finished, fetches the coins awarded and shows an IGCoinDialog whose button
 * notifies the softly held CardListener. A countdown view closes the dialog when it runs out. The
 * constructor relies on initView having created every view field before it fills in text and wires
 * the listeners.
 */
package com.quaveza.gcenter.common.task.cards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvarel.qukan.dialog.LiteForceDialog;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.ads.AdManager;
import com.quaveza.gcenter.common.task.base.CoinTask;
import com.quaveza.gcenter.common.task.base.DisplayUtil;
import com.quaveza.gcenter.common.task.base.IGCoinDialog;
import com.quaveza.gcenter.common.task.base.TreasureBoxCountdownTextView;
import com.quaveza.gcenter.common.task.base.Xml2JavaUtil;
import com.quaveza.gcenter.common.utils.GCViewTools;
import com.quaveza.gcenter.common.utils.point.TimeRecordUtil;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdRewardVideoCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CardTaskDialog extends LiteForceDialog {
    public static final int TASK_ID_CARD_AD = 11001;// 11001-看广告
    public static final int TASK_ID_CARD_VIDEO = 11002;// 11002-激励视频
    public static final int TASK_ID_CARD_DOWNLOAD = 11003;// 11003-下载
    public static final int TASK_ID_CARD_KA = 11004; //11004-KA广告
    private TreasureBoxCountdownTextView countDownTextView;
    private LinearLayout coin_task;
    private LinearLayout ad_task;
    private TextView coin_view;
    private TextView coin_button;
    private TextView content;
    private TextView title;
    private ImageView iv_close;
    /**
     * Held softly, so the listener object may already be collected by the time coins arrive;
     * getCardCoin checks both the reference and its referent for null before calling it.
     */
    private SoftReference<CardListener> cardListenerRef;

    /**
     * The context must be an Activity when the task is the video or KA type, because the row's
     * click handler casts it. Ids 11001 and 11003 use the embedded ad branch. Every other id uses
     * the tappable row.
     */
    public CardTaskDialog(@NonNull Context context, CoinTask task, long countDown, CardListener cardListener) {
        super(context);
        // Applies the full-screen window setup before any content is set on the dialog.
        Xml2JavaUtil.setFullScreenDialog(getWindow());
        mContext = context;
        // initView assigns countDownTextView, coin_task, ad_task, coin_view, coin_button, content,
        // title and iv_close, so every line below that touches these fields depends on this call
        // coming first.
        View view = initView(context);
        setContentView(view);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The coin amount is shown for every task type, including both ad tasks, since coin_view
        // sits above the task area.
        coin_view.setText(String.valueOf(task.getCoin()));
        // The ad and download tasks share one branch. For example, id 11001 passes "task_cards_ad"
        // with false as the third argument, while 11003 passes "task_cards_download" with true
        // there. The task's finished state is also forwarded.
        if (task.getTaskId() == TASK_ID_CARD_AD || task.getTaskId() == TASK_ID_CARD_DOWNLOAD) {
            ad_task.setVisibility(View.VISIBLE);
            coin_task.setVisibility(View.GONE);
            AdManager.get().showBoxAd(ad_task, task.getTaskId() == TASK_ID_CARD_AD ? "task_cards_ad" : "task_cards_download",
                    task.getTaskId() == TASK_ID_CARD_DOWNLOAD, true, false, task.isFinish(), new IAdDefaultCallBack() {
                        public void onAdLoadStart() {

                        }

                        public void onAdLoadSuccess() {

                        }

                        @Override
                        public void onAdLoadFailure(String msg) {

                        }

                        public void onAdClick() {

                        }

                        public void onADExposed() {

                        }

                        public void onAdFailed(String msg) {

                        }

                        public void onAdEvent(int adEvent) {
                            // 事件 6 时领取奖励
                            if (adEvent == 6) {
                                // The application context is handed to the API calls, and this
                                // dialog is dismissed straight after, so the coin dialog shown
                                // later is independent of this one.
                                getCardCoin(getContext().getApplicationContext(), task.getTaskId());
                                dismiss();
                            }
                        }
                    });
        } else {
            ad_task.setVisibility(View.GONE);
            coin_task.setVisibility(View.VISIBLE);
            title.setText(task.getTitle());
            content.setText(task.getSubTitle());
            coin_button.setText(task.getButton());
            // The listener sits on the whole row, so tapping the title or subtitle works the same
            // as tapping the button text.
            coin_task.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TASK_ID_CARD_VIDEO == task.getTaskId()) {
                        RewardVideoOption option = new RewardVideoOption();
                        option.index = "task_cards_reward_video";
                        // Display strings for the reward-video screens, passed to showRewardAd
                        // along with the option. If a put throws, the exception is only printed
                        // and the ad is still shown with the keys added so far.
                        JSONObject custom = new JSONObject();
                        try {
                            custom.put("countdown_award_des", "可领奖励");
                            custom.put("close_dialog_title", "任务提示");
                            custom.put("close_dialog_des", "观看完整广告可获得奖励");
                            custom.put("close_dialog_exit_des", "放弃奖励");
                            custom.put("close_dialog_continue_btn_des", "继续观看");
                            custom.put("countdown_wait_des", "奖励即将到账");
                            custom.put("countdown_success_des", "奖励已到账");
                            custom.put("countdown_repeat_des", "不能重复领取奖励");
                            custom.put("countdown_fail_des", "奖励失败");
                            custom.put("countdown_icon_light_url", "http://static.example/icons/20210825/11YcGPhn4zjrznKKsdm9.png");
                            custom.put("countdown_icon_gray_url", "http://static.example/icons/20210825/11YcGPhn4zjrznKKsdm9.png");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The cast throws ClassCastException at click time if the dialog was
                        // created with a non-Activity context.
                        AdManager.get().showRewardAd((Activity) context, option, custom, new IAdRewardVideoCallBack() {
                            public void onAdLoadStart() {

                            }

                            public void onAdLoadSuccess() {

                            }

                            @Override
                            public void onAdLoadFailure(String msg) {

                            }

                            public void onAdShow() {

                            }

                            public void onAdClose(boolean isFullReward) {
                                // The coins are claimed only after a full reward. Closing the
                                // video early leaves this dialog open, so the user can tap the row
                                // again before the countdown ends.
                                if (isFullReward) {
                                    getCardCoin(getContext().getApplicationContext(), task.getTaskId());
                                    dismiss();
                                }
                            }

                            public void onAdError(String msg) {

                            }

                            public void onAdComplete() {

                            }

                            public void onReward() {

                            }
                        });
                    } else if (TASK_ID_CARD_KA == task.getTaskId()) {
                        // The task's coin amount is passed along to the KA ad flow.
                        AdManager.get().showTurnoverKaAd((Activity) context, task.getCoin(), new IWithDrawStateListener() {
                            @Override
                            public void onComplete() {
                                getCardCoin(getContext().getApplicationContext(), task.getTaskId());
                                dismiss();
                            }

                            @Override
                            public void onFail() {


                            }
                        });

                    }

                }
            });
        }

        // When the countdown ends, the dialog closes whether or not the task was done, and no
        // coins are requested on that path.
        countDownTextView.setCountdownListener(new TreasureBoxCountdownTextView.CountdownListener() {
            @Override
            public void onCountdownFinish() {
                dismiss();
            }
        });
        // Starts the countdown only after the finish listener is attached, so an end reached at
        // once is still seen.
        setCountDown(countDown);
        // Stored last in the constructor. Coins can only be claimed through a later ad callback,
        // so the reference is set by then.
        cardListenerRef = new SoftReference<>(cardListener);
    }

    /**
     * Public so the countdown can be restarted with a new duration. The prefix label is set again
     * on each call, which keeps repeated calls consistent.
     */
    public void setCountDown(long countDown) {
        countDownTextView.setPrefixTitle("领取倒计时");
        countDownTextView.setDuration(countDown, 0);
    }

    /**
     * Makes two chained requests: finishCardsTask first, then getCardsTaskCoin only after it
     * succeeds. A failure or cancel at either step does nothing, so no coin dialog appears and the
     * listener is not notified.
     */
    private void getCardCoin(Context context, int taskid) {
        CardsTaskApi.finishCardsTask(context, taskid, new IRequestCallback<BasicResponse<Boolean>>() {
            @Override
            public void onSuccess(BasicResponse<Boolean> cardsTasksModelBasicResponse) {
                CardsTaskApi.getCardsTaskCoin(context, new IRequestCallback<BasicResponse<CoinAddModel>>() {
                    @Override
                    public void onSuccess(BasicResponse<CoinAddModel> cardsTasksModelBasicResponse) {
                        // The awarded amount comes from the server response, not from the task's
                        // advertised coin count, so the two can differ.
                        int coins = cardsTasksModelBasicResponse.data.getCoinAdd();
                        // The result dialog is built on the current top activity from
                        // TimeRecordUtil rather than on this dialog's context. The image size is
                        // given in dp converted to pixels, 54 by 54.
                        IGCoinDialog igCoinDialog = new IGCoinDialog.Builder().setTopBgUrl("http://static.example/icons/20210826/11YcNMFWv1vq8Vg3ibfu.png").setImgUrl(DisplayUtil.dip2px(54), DisplayUtil.dip2px(54), "http://static.example/icons/20210825/11YcGPhn4zjrznKKsdm9.png").setContent(String.valueOf(coins))
                                .setContentTextColor("#8F4726").setContentTextSize(24).setPositiveButton("知道了", true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This dismiss resolves to the enclosing CardTaskDialog,
                                        // not the coin dialog. That dialog is usually already
                                        // dismissed by the reward callbacks.
                                        dismiss();
                                        if (cardListenerRef != null) {
                                            CardListener listener = cardListenerRef.get();
                                            if (listener != null) {
                                                // The listener receives the server-reported coin
                                                // count that was shown in the coin dialog.
                                                listener.onCardTaskFinished(coins);
                                            }
                                        }
                                        // A click event is tracked after notifying the listener.
                                        // It pairs with the show event logged when the dialog
                                        // appears.
                                        EventUtils.trackEvent("Task/Cards", "coinDialog", "click", new HashMap<>());
                                    }
                                }).build(TimeRecordUtil.getInstance().getTopActivity().get());
                        // The coin dialog is shown through GCViewTools, and the matching show
                        // event is tracked right after.
                        GCViewTools.showDialog(igCoinDialog);
                        EventUtils.trackEvent("Task/Cards", "coinDialog", "show", new HashMap<>());
                    }

                    @Override
                    public void onFailed(BasicApiException throwable) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void onFailed(BasicApiException throwable) {

            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Builds the view tree without XML. The root FrameLayout holds content_layout, which stacks
     * the top banner image, the red content box, a second title image and the close button. Within
     * the box sit the heading, the coin amount, the description, a task frame and the countdown.
     * In the layout params, -2 is WRAP_CONTENT and -1 is MATCH_PARENT.
     */
    public View initView(Context context) {
        FrameLayout.LayoutParams layoutParams;

        FrameLayout layout = new FrameLayout(context);
        FrameLayout content_layout = new FrameLayout(context);
        FrameLayout.LayoutParams content_params = new FrameLayout.LayoutParams(-2, -2);
        ImageView title_top = new ImageView(context);
        // The 311x99dp banner is added first, so the later children are drawn over it.
        layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(311), DisplayUtil.dip2px(99));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        GCViewTools.setImageView(title_top, "http://static.example/icons/20210826/11YcNYRN1rc9KQ39uRm9.png");
        content_layout.addView(title_top, layoutParams);

        LinearLayout content_box = new LinearLayout(context);
        content_box.setPadding(0, 0, 0, DisplayUtil.dip2px(8));
        // Gives the content box a rounded red background with a 10dp radius, plus 8dp of bottom
        // padding below the countdown.
        content_box.setBackground(Xml2JavaUtil.newRoundRectDrawable(Xml2JavaUtil.DP_10, Color.parseColor("#EE2525")));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dip2px(327), -2);
        // The 50dp top margin pushes the box down so the 99dp banner overlaps its top edge. The
        // heading's own 50dp margin then clears that overlap.
        params.topMargin = DisplayUtil.dip2px(50);
        content_box.setGravity(Gravity.CENTER);
        content_box.setOrientation(LinearLayout.VERTICAL);

        TextView content_title = new TextView(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-2, -2);
        params2.topMargin = DisplayUtil.dip2px(50);
        content_title.setText("恭喜获得");
        content_title.setTextColor(Color.WHITE);
        content_title.setTextSize(20);
        content_box.addView(content_title, params2);

        coin_view = new TextView(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-2, -2);
        params3.topMargin = DisplayUtil.dip2px(7);
        // The coin amount is the largest text in the dialog, at 50sp. It is filled in by the
        // constructor from task.getCoin().
        coin_view.setTextColor(-10924);
        coin_view.setTextSize(50);
        content_box.addView(coin_view, params3);

        TextView content_des = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-2, -2);
        params4.topMargin = DisplayUtil.dip2px(20);
        content_des.setText("完成下面任务即可领取");
        content_des.setTextColor(Color.WHITE);
        content_des.setTextSize(16);
        content_box.addView(content_des, params4);

        // The task frame is 60dp tall with 24dp side margins. coin_task and ad_task both fill it
        // fully and overlap, and the constructor makes exactly one of them visible.
        FrameLayout task = new FrameLayout(context);
        task.setBackground(Xml2JavaUtil.newRoundRectDrawable(Xml2JavaUtil.DP_10, Color.parseColor("#fff9f9f9")));
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(-1, DisplayUtil.dip2px(60));
        params5.setMargins(DisplayUtil.dip2px(24), Xml2JavaUtil.DP_10, DisplayUtil.dip2px(24), 0);

        coin_task = new LinearLayout(context);
        FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(-1, -1);
        coin_task.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout coin_task_content = new LinearLayout(context);
        // Zero width with weight 1 lets the text column take whatever width is left after the 80dp
        // button and its 12dp margins. Long titles and subtitles are cut with an ellipsis on one
        // line.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(DisplayUtil.dip2px(0), -1);
        params7.weight = 1;
        params7.leftMargin = DisplayUtil.dip2px(15);
        coin_task_content.setOrientation(LinearLayout.VERTICAL);

        title = new TextView(context);
        LinearLayout.LayoutParams p_title = new LinearLayout.LayoutParams(-2, -2);
        p_title.topMargin = DisplayUtil.dip2px(12);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setLines(1);
        title.setTextColor(-14540252);
        title.setTextSize(14);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        coin_task_content.addView(title, p_title);

        content = new TextView(context);
        LinearLayout.LayoutParams p_content = new LinearLayout.LayoutParams(-2, -2);
        p_content.setMargins(0, DisplayUtil.dip2px(3), DisplayUtil.dip2px(5), 0);
        content.setEllipsize(TextUtils.TruncateAt.END);
        content.setLines(1);
        content.setTextColor(-6973801);
        content.setTextSize(12);
        coin_task_content.addView(content, p_content);

        coin_task.addView(coin_task_content, params7);

        coin_button = new TextView(context);
        coin_button.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams p_coin_button = new LinearLayout.LayoutParams(DisplayUtil.dip2px(80), DisplayUtil.dip2px(30));
        p_coin_button.setMargins(DisplayUtil.dip2px(12), 0, DisplayUtil.dip2px(12), 0);
        p_coin_button.gravity = Gravity.CENTER;
        coin_button.setTextColor(Color.parseColor("#B12916"));
        // Gives the button text a pill shape: 15dp corners on a 30dp-tall view make the ends fully
        // round.
        coin_button.setBackground(Xml2JavaUtil.newRoundRectDrawable(DisplayUtil.dip2px(15), Color.parseColor("#FFCE4A")));
        coin_task.addView(coin_button, p_coin_button);

        task.addView(coin_task, params6);

        // Holds the box ad that AdManager.showBoxAd inserts in the constructor. Its centered
        // vertical layout and 15dp side padding apply to that ad content.
        ad_task = new LinearLayout(context);
        FrameLayout.LayoutParams p_ad_task = new FrameLayout.LayoutParams(-1, -1);
        ad_task.setPadding(DisplayUtil.dip2px(15), 0, DisplayUtil.dip2px(15), 0);
        ad_task.setGravity(Gravity.CENTER);
        ad_task.setOrientation(LinearLayout.VERTICAL);
        task.addView(ad_task, p_ad_task);

        content_box.addView(task, params5);

        // The countdown sits under the task frame. Its prefix and duration are set later through
        // setCountDown.
        countDownTextView = new TreasureBoxCountdownTextView(context);
        LinearLayout.LayoutParams p_countDownTextView = new LinearLayout.LayoutParams(-2, -2);
        p_countDownTextView.setMargins(0, Xml2JavaUtil.DP_10, 0, 0);
        countDownTextView.setTextColor(-12447985);
        countDownTextView.setTextSize(14);
        content_box.addView(countDownTextView, p_countDownTextView);

        content_layout.addView(content_box, params);

        // Added after the content box, so this 275x61dp title image is drawn above the box, 21dp
        // from the top.
        ImageView title2 = new ImageView(context);
        layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(275), DisplayUtil.dip2px(61));
        layoutParams.topMargin = DisplayUtil.dip2px(21);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        GCViewTools.setImageView(title2, "http://static.example/icons/20210826/11YcNYmSKcp8xdPnpEN3.png");
        content_layout.addView(title2, layoutParams);
        // Only the root gets content_layout as a direct child. The close button is still added to
        // content_layout below, after this call, which works because the child tree is live.
        layout.addView(content_layout, content_params);

        // Created last so the 35dp close button is drawn on top of the banner and box at the
        // top-right corner. The constructor attaches its dismiss click handler.
        iv_close = new ImageView(context);
        layoutParams = new FrameLayout.LayoutParams(DisplayUtil.dip2px(35), DisplayUtil.dip2px(35));
        layoutParams.setMargins(0, DisplayUtil.dip2px(10), 0, 0);
        layoutParams.gravity = Gravity.RIGHT;
        GCViewTools.setImageView(iv_close, "http://static.example/icons/20210826/11YcNYyDCkd2WjFMMo2o.png");
        content_layout.addView(iv_close, layoutParams);
        return layout;
    }

}
