/*
 * Text view that shows a per-second countdown driven by one runnable posted to the view's queue,
 * formatting the remaining seconds with a pluggable function. startCountDown resets state and
 * posts the runnable. Every run renders, then re-posts itself after 1000 ms while seconds remain,
 * or calls the listener once on reaching zero. stop, and detachment from the window, set
 * isCanceled and remove queued runs, so the loop ends.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

import com.lanrorex.basebiz.utils.FormatCommonUtils;

/**
 * 一个组合工具类，根据传入的参数，显示具体的倒计时时间
 */
public class CountTimeWidget extends AppCompatTextView {

    public static Function<Integer, String> FORMAT_COUNT_DOWN_MINUTE = FormatCommonUtils::formatCountDownTimeForMinute;

    public static Function<Integer, String> FORMAT_COUNT_DOWN_NUMBER = String::valueOf;

    /**
     * Replaced on every startCountDown; if null is passed there, showCountDownInfo uses the minute
     * formatter instead.
     */
    private Function<Integer, String> timeFormatter = FORMAT_COUNT_DOWN_MINUTE;

    /**
     * Each run tests this first, so a run already taken off the queue after stop returns without
     * touching the text.
     */
    private boolean isCanceled = true;

    private int totalSeconds;

    //还剩下的总的秒数，比如1分10秒，即70秒
    private int leftSeconds;

    private Consumer<Void> countDownListener;

    /**
     * Holds 30 * 60 = 1800 seconds, thirty minutes.
     */
    public static int COUNTTIMEWIDGET_TIME = 30 * 60;

    public CountTimeWidget(@NonNull Context context) {
        this(context, null);
    }

    public CountTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountTimeWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void showCountDownInfo() {
        Function<Integer, String> formatter = timeFormatter == null ? FORMAT_COUNT_DOWN_MINUTE : timeFormatter;
        setText(formatter.apply(leftSeconds));
    }

    public Consumer<Void> getCountDownListener() {
        return countDownListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener before stop means a detached widget never calls back.
        countDownListener = null;
        stop();
    }

    public void setCountDownListener(Consumer<Void> countDownListener) {
        this.countDownListener = countDownListener;
    }

    public void startCountDown(int totalSeconds, Function<Integer, String> formatter) {
        this.totalSeconds = totalSeconds;
        this.leftSeconds = totalSeconds;
        this.timeFormatter = formatter;
        isCanceled = false;
        // Without this removal a second start would leave two runs queued and the count would drop
        // twice per second.
        removeCallbacks(mCountDownRunnable);
        post(mCountDownRunnable);
    }

    public void stop() {
        isCanceled = true;
        removeCallbacks(mCountDownRunnable);
    }

    private final Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (isCanceled) {
                return;
            }
            showCountDownInfo();
            if (leftSeconds > 0) {
                postDelayed(this, 1000);
            } else {
                if (countDownListener != null) {
                    countDownListener.accept(null);
                }
            }
            // Runs after drawing: starting at 2 the text shows 2, 1, 0, the listener is called on
            // the run showing 0, and leftSeconds is left at -1.
            leftSeconds--;
        }
    };

}
