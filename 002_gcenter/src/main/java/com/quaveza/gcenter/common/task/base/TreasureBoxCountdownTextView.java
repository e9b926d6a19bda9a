/*
 * Shows a countdown as prefix text plus a formatted remaining time. It ticks once a second through
 * a main-looper Handler and notifies a listener when it reaches zero. setDuration anchors a
 * wall-clock start time, and each restart recomputes elapsed seconds from that anchor. Because of
 * this, late ticks and time spent detached from the window do not stretch the countdown. Detaching
 * pauses the ticks and reattaching resumes them.
 */
package com.quaveza.gcenter.common.task.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quaveza.gcenter.sdk.utils.DateAndTimeUtils;

public class TreasureBoxCountdownTextView extends TextView {

    /**
     * All three values are whole seconds. mStartTime is the epoch second at which the elapsed time
     * was zero.
     */
    private long mDuration;  // 单位秒
    private long mElapsed;  // 单位秒
    private long mStartTime; // 单位秒

    public TreasureBoxCountdownTextView(Context context) {
        this(context, null);
    }

    public TreasureBoxCountdownTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxCountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            countDown();
        }
    };

    private Handler handler = new Handler(Looper.getMainLooper());

    private String prefixTitle = "倒计时";

    private boolean inCountDown = false;

    /**
     * Set only when a running countdown is stopped by detaching, so reattaching restarts only
     * countdowns that were active.
     */
    private boolean wasDetachedCountdown = false;

    @Override
    protected void onAttachedToWindow() {
        if (wasDetachedCountdown) {
            startCountDown();
            wasDetachedCountdown = false;
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (inCountDown) {
            stopCountDown();
            wasDetachedCountdown = true;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置倒计时总长度与流经时间
     *
     * @param duration 总倒计时时长，单位秒
     * @param elapsed  已经流失的时间，单位秒
     */
    public void setDuration(long duration, long elapsed) {
        this.mDuration = duration;
        this.mElapsed = elapsed;
        // Example: duration 60 and elapsed 10 at epoch second 1000 give mStartTime 990, and the
        // view shows 50 seconds remaining.
        mStartTime = System.currentTimeMillis() / 1000L - mElapsed;

        // Removing any pending tick first keeps two tick chains from running at once. If elapsed
        // already reaches the duration, the listener fires synchronously inside this call.
        stopCountDown();
        if (mElapsed < mDuration) {
            setText(formatSeconds(mDuration - mElapsed));
            startCountDown();
        } else {
            finishCountDown();
        }
    }

    public void stopCountDown() {
        handler.removeCallbacks(mCountDownRunnable);
        inCountDown = false;
    }

    public interface CountdownListener {
        void onCountdownFinish();
    }

    private CountdownListener mCountdownListener;

    public void setCountdownListener(CountdownListener countdownListener) {
        mCountdownListener = countdownListener;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setPrefixTitle(String prefixTitle) {
        this.prefixTitle = prefixTitle;
    }

    private void startCountDown() {
        // Recomputing from the anchor follows the clock rather than counting ticks. For example,
        // after detaching with 30 s left and reattaching 20 s later, this gives 10 s remaining.
        mElapsed = (System.currentTimeMillis() / 1000L - mStartTime);
        if (mElapsed >= mDuration) {
            finishCountDown();
        } else {
            setText(formatSeconds(mDuration - mElapsed));
            handler.postDelayed(mCountDownRunnable, 1000);
            inCountDown = true;
        }
    }

    private void countDown() {
        // The increment only decides whether this tick finishes. Otherwise startCountDown
        // overwrites mElapsed from the clock and schedules the next tick.
        mElapsed++;
        if (mElapsed >= mDuration) {
            finishCountDown();
        } else {
            setText(formatSeconds(mDuration - mElapsed));
            startCountDown();
        }
    }

    private void finishCountDown() {
        stopCountDown();
        // Shows the zero value with the prefix before notifying. If the countdown is already over,
        // this can also run from setDuration or on reattach.
        setText(formatSeconds(0));
        if (mCountdownListener != null) {
            mCountdownListener.onCountdownFinish();
        }
    }

    private String formatSeconds(long s) {
        // The seconds are converted to milliseconds for getDurationHMS. A new prefixTitle only
        // appears at the next text update.
        return prefixTitle + DateAndTimeUtils.getInstance().getDurationHMS(s * 1000);
    }
}
