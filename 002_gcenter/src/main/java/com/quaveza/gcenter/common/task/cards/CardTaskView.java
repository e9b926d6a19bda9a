/*
 * Builds a flip card in code: a back image and a front layer with the coin amount, a hidden claim
 * button and a dimming cover, all stacked in one 102 by 130 dp frame. setTask binds a CoinTask and
 * can return the card to its closed look. It also records when the task arrived and its countdown.
 * openCard turns the back out and the front in. A highlighted card then shows the claim button,
 * whose click opens a CardTaskDialog with the seconds left, while a plain card shows the cover
 * instead. startCloseCardAnimator plays the reverse flip and leaves state changes to its caller.
 */
package com.quaveza.gcenter.common.task.cards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.common.task.base.CoinTask;
import com.quaveza.gcenter.common.task.base.DisplayUtil;
import com.quaveza.gcenter.common.task.base.SimpleAnimatorListener;
import com.quaveza.gcenter.common.utils.GCViewTools;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class CardTaskView extends FrameLayout {
    /** 卡片显示状态：0、未打开；1、打开 */
    private int showStatus = 0;
    //用于更新倒计时
    private CardTaskDialog dialog;
    private ImageView cardBack;
    private FrameLayout cardFront;
    private ImageView cardFrontCover;
    private TextView coinTextView;
    private TextView getCoinView;
    /**
     * Set by setTask and read by the open and claim handlers, so setTask must run before a
     * highlighted openCard, which reads the task id at once.
     */
    private CoinTask task;
    /** 任务列表设置给 CardTaskView 时的毫秒时间戳 */
    private long countDownSetTime;
    /** 任务列表设置给 CardTaskView 时的倒计时（秒） */
    private int countDown;

    /**
     * Each constructor ends in init, so all three build the same children.
     */
    public CardTaskView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CardTaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardTaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The order of addView calls sets drawing order: children added later draw on top of earlier
     * ones.
     */
    private void init(Context context) {
        //设置卡片大小
        LayoutParams rootParam = new LayoutParams(DisplayUtil.dip2px(102),
                DisplayUtil.dip2px(130));
        // Sets the card's own size. The -1 sizes below are MATCH_PARENT, so each full layer fills
        // this 102 by 130 dp area.
        setLayoutParams(rootParam);

        // 卡片背面
        {
            cardBack = new ImageView(context);
            LayoutParams cardBackParam = new LayoutParams(-1, -1);
            GCViewTools.setImageView(cardBack,
                    "http://static.cards.example/icons/20210826/11YcNZ27RenKG8dvWBTV.png");
            addView(cardBack, cardBackParam);
        }

        // 卡片正面
        {
            // 卡片
            cardFront = new FrameLayout(context);
            LayoutParams cardParam = new LayoutParams(-1, -1);
            GCViewTools.setViewBackground(cardFront,
                    "http://static.cards.example/icons/20210826/11YcNZ487KWNjiL6CVuZ.png");

            // 金币
            coinTextView = new TextView(context);
            // -2 is WRAP_CONTENT, so the coin text sizes to its digits. It is centered
            // horizontally and starts 62 dp below the top.
            LayoutParams coinTextViewParam = new LayoutParams(-2, -2);
            coinTextViewParam.topMargin = DisplayUtil.dip2px(62);
            coinTextView.setGravity(Gravity.CENTER);
            coinTextView.setIncludeFontPadding(false);
            coinTextViewParam.gravity = Gravity.CENTER_HORIZONTAL;
            coinTextView.setTextColor(0xFFB12916);
            // setTextSize with a plain number uses sp units, so this is 22 sp.
            coinTextView.setTextSize(22);
            cardFront.addView(coinTextView, coinTextViewParam);

            // 立刻领取
            getCoinView = new TextView(context);
            // The claim button spans the width less 14 dp on each side, is 34 dp tall, and sits 10
            // dp above the bottom edge.
            LayoutParams getCoinParam = new LayoutParams(-1, DisplayUtil.dip2px(34));
            getCoinParam.bottomMargin = DisplayUtil.dip2px(10);
            getCoinParam.leftMargin = DisplayUtil.dip2px(14);
            getCoinParam.rightMargin = DisplayUtil.dip2px(14);
            getCoinView.setPadding(0, 0, 0, DisplayUtil.dip2px(2));
            GCViewTools.setViewBackground(getCoinView,
                    "http://static.cards.example/icons/20210826/11YcNZ7CQBkXBNrJxoqZ.png");
            getCoinView.setGravity(Gravity.CENTER);
            getCoinView.setIncludeFontPadding(false);
            getCoinParam.gravity = Gravity.BOTTOM;
            getCoinView.setText("立即领取");
            getCoinView.setTextColor(0xFFFDE279);
            getCoinView.setTextSize(12);
            // Stays hidden until a highlighted card finishes its open flip.
            getCoinView.setVisibility(View.GONE);
            cardFront.addView(getCoinView, getCoinParam);

            // 卡片正面遮罩（非高亮卡片打开时显示）
            cardFrontCover = new ImageView(context);
            LayoutParams cardFrontCoverParam = new LayoutParams(-1, -1);
            GCViewTools.setImageView(cardFrontCover,
                    "http://static.cards.example/icons/20210826/11YcNZBBQCooB3h64AR5.png");
            cardFrontCover.setVisibility(View.GONE);
            // Added after the text and the button, so when it is visible it covers both.
            cardFront.addView(cardFrontCover, cardFrontCoverParam);

            // Added after the back, so the front draws above it. Its alpha stays 1 here and only
            // setTask with resetShow or the flip animators change it.
            addView(cardFront, cardParam);
        }
    }

    /** resetShow 是否重置为未打开状态 */
    public void setTask(CoinTask task, boolean resetShow, int countDown) {
        // task must be non-null, because its coin value is read right away.
        this.task = task;
        coinTextView.setText(String.valueOf(task.getCoin()));
        if (resetShow) {
            // Restores the closed look: back and front at rotation 0, back at full alpha and front
            // hidden, with the cover and claim button hidden. Without resetShow, both status and
            // views are kept.
            showStatus = 0;
            cardBack.setAlpha(1);
            cardBack.setRotationY(0);
            cardFront.setAlpha(0);
            cardFront.setRotationY(0);
            cardFrontCover.setVisibility(View.GONE);
            getCoinView.setVisibility(View.GONE);
        }
        // With the arrival time and countdown stored, the seconds left can be computed later as
        // arrival second plus countDown minus the current second. For example, arriving at 1000 s
        // with 60 and asked at 1030 s gives 30.
        this.countDown = countDown;
        this.countDownSetTime = System.currentTimeMillis();
        if (dialog != null && dialog.isShowing()) {  //更新任务列表的时候，更新倒计时
            // dialog is only assigned by the claim click, so only a dialog opened there gets this
            // fresh value, which is about countDown.
            dialog.setCountDown(countDownSetTime / 1000 + countDown - System.currentTimeMillis() / 1000);
        }
    }

    /**
     * True only after a highlighted open. A plain open and startCloseCardAnimator leave showStatus
     * unchanged.
     */
    public boolean isCardOpened() {
        return showStatus == 1;
    }

    public CoinTask getTask() {
        return task;
    }

    /**
     * @param cardStatus 为 0 时，打开后通知 listener
     * @param autoPopDialog 打开后自动弹出奖励弹框
     * @param listener cardStatus = 0 时的回调
     */
    public void openCard(boolean highlight, int cardStatus, boolean autoPopDialog, CardListener listener) {
        // A SoftReference lets the listener be reclaimed, so get() may return null later. The
        // end-of-flip callback checks for this.
        SoftReference<CardListener> listenerRef = new SoftReference<>(listener);
        //打开高亮卡片
        if (highlight) {
            // The card counts as open as soon as the flip starts, not when it ends. The cover is
            // hidden in case an earlier plain open showed it.
            showStatus = 1;
            cardFrontCover.setVisibility(GONE);
            AnimatorSet out = getAnimOut();
            out.setTarget(cardBack);
            out.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    // The button and its click handler are set only after the flip ends, so the
                    // dialog cannot open mid-animation.
                    getCoinView.setVisibility(VISIBLE);
                    getCoinView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each click builds a new dialog with the seconds left and keeps it,
                            // so setTask can update its countdown while it shows.
                            dialog = new CardTaskDialog(getContext(),
                                    task, countDownSetTime / 1000 + countDown - System.currentTimeMillis() / 1000, listenerRef.get());
                            GCViewTools.showDialog(dialog);
                            EventUtils.trackEvent("Task/Cards", "card", "click", new HashMap<>());
                        }
                    });
                    // With cardStatus 0, the listener gets the task id once the flip has ended.
                    if (cardStatus == 0) {
                        CardListener listener = listenerRef.get();
                        if (listener != null) {
                            listener.onCardOpen(task.getTaskId());
                        }
                    }
                    if (autoPopDialog) {
                        // performClick runs the handler set just above, which opens the reward
                        // dialog without a tap. It must stay after setOnClickListener.
                        getCoinView.performClick();
                    }
                }
            });
            AnimatorSet in = getAnimIn();
            in.setTarget(cardFront);
            out.start();
            in.start();
            // Stores the opened task id under the member-and-day key. This is written when the
            // flip starts.
            PreferenceUtil.putInt(getContext(), CardsManager.getKeyCardsLastId(), task.getTaskId());
        } else {
            //普通状态
            cardFrontCover.setVisibility(VISIBLE);
            getCoinView.setVisibility(GONE);
            AnimatorSet out = getAnimOut();
            out.setTarget(cardBack);
            AnimatorSet in = getAnimIn();
            in.setTarget(cardFront);
            out.start();
            in.start();
        }
    }

    /**
     * 开始关闭卡片的动画，不会修改卡片状态
     * 需要手动在 {@link Animator.AnimatorListener#onAnimationEnd(Animator)} 回调中修改卡片状态
     */
    public void startCloseCardAnimator(Animator.AnimatorListener listener) {
        // Uses the same animators as opening but with the targets swapped: the front turns 0 to
        // 180 and vanishes at 250 ms, while the back turns in from -180 and fades in. Only
        // onAnimationEnd reaches the listener, which may be null. The cover and button visibility
        // are left as they are.
        AnimatorSet out = getAnimOut();
        out.setTarget(cardFront);
        out.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null)
                    listener.onAnimationEnd(animator);
            }
        });
        AnimatorSet in = getAnimIn();
        in.setTarget(cardBack);
        out.start();
        in.start();
    }

    /**
     * Flip-out: rotationY goes 0 to 180 over 500 ms. Alpha drops from 1 to 0 in one step at 250
     * ms, when the view is edge-on at 90 degrees, so its mirrored face never shows.
     */
    private static AnimatorSet getAnimOut() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim1 = new ObjectAnimator();
        anim1.setDuration(500);
        anim1.setPropertyName("rotationY");
        anim1.setFloatValues(0, 180);
        ObjectAnimator anim2 = new ObjectAnimator();
        anim2.setDuration(0);
        anim2.setPropertyName("alpha");
        anim2.setFloatValues(1, 0);
        anim2.setStartDelay(250);
        set.playTogether(anim1, anim2);
        return set;
    }

    /**
     * Flip-in: alpha is set to 0 at once and rotationY goes -180 to 0 over 500 ms. Alpha then
     * rises from 0 to 1 between 250 and 750 ms, so the view appears only after it passes edge-on
     * at -90 degrees.
     */
    private static AnimatorSet getAnimIn() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator anim0 = new ObjectAnimator();
        anim0.setDuration(0);
        anim0.setPropertyName("alpha");
        anim0.setFloatValues(1, 0);
        ObjectAnimator anim1 = new ObjectAnimator();
        anim1.setDuration(500);
        anim1.setPropertyName("rotationY");
        anim1.setFloatValues(-180, 0);
        ObjectAnimator anim2 = new ObjectAnimator();
        anim2.setDuration(500);
        anim2.setPropertyName("alpha");
        anim2.setFloatValues(0, 1);
        anim2.setStartDelay(250);
        set.playTogether(anim0, anim1, anim2);
        return set;
    }
}
