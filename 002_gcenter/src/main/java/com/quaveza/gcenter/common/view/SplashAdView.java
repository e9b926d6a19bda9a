/*
 * A full-screen splash overlay is added to an Activity's content frame and shows an animated
 * progress bar, a load-status text that changes over time and a skip button. show() copies the
 * Options timings and attaches the view. Attaching restarts the exposure clock and starts
 * refreshProgress(), a loop that reschedules itself every 100 ms and fills the bar toward 95% over
 * maxProgressRunTimeLong. Once exposureTimeLong has passed, the loop hands over to
 * showCloseButton(), which either closes at once or reveals the skip button and schedules an
 * automatic close. Every close path goes through callViewDetach() or detachFormActivity(), and the
 * boolean flags they share stop the loop and limit repeated analytics events.
 */
package com.quaveza.gcenter.common.view;

import android.annotation.SuppressLint;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.ScreenUtil;
import com.norvarel.platform.log.LogUtils;
import com.quaveza.gcenter.base.utils.GCAppTools;
import com.quaveza.gcenter.common.R;
import com.quaveza.gcenter.common.manager.SplashAdController;
import com.quaveza.gcenter.common.utils.GCLogUtil;
import com.quaveza.gcenter.common.utils.point.StartReportUtils;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

/**
 * Each instance is meant to be reused across shows: attachToActivity resets the clock, the
 * progress and the isCloseCalled and isSkipAd flags, but leaves isSkipShow and isReportAdClose as
 * they are.
 */
public class SplashAdView extends RelativeLayout {
    private Context context;

    //曝光时间
    private long mExposureTime = 0L;
    /**
     * Gates the early showCloseButton call in refreshProgress, and showCloseButton sets it to true
     * when it is called before the exposure time has passed.
     */
    private boolean closeBtHide = true;
    /**
     * The minimum display time in milliseconds before skip or close logic may run; show()
     * overwrites it from Options.
     */
    private long exposureTimeLong = 6000L;
    /**
     * The delay in milliseconds between revealing the skip button and the automatic close; a value
     * of zero or less makes showCloseButton close immediately with no button.
     */
    private long mCountdownCloseTime = 6000L;

    //最大进度倒数结束时间
    private long maxProgressRunTimeLong = 15000L;

    //进度是否中断的标志
    private boolean isCloseCalled = false;

    //progress
    private int drawProgress = 0;
    /**
     * The bar width in pixels at 100%: the screen dimension minus a 20dp margin on each side, e.g.
     * a 1080 px portrait width at density 3 gives 1080 - 120 = 960.
     */
    private int progressTotalLength;
    private View progressView;

    private TextView tvLoadStatus;

    //关闭按钮
    private TextView tvCloseButton;

    //唯一广告container
    private ViewGroup container;

    //回调对象
    private IGCViewStateListener stateListener;

    /**
     * Carries only the delayed auto-close from showCloseButton, so clearing its messages on attach
     * or detach cancels a pending auto-close.
     */
    private Handler mHandler = new Handler();
    /**
     * A self-reference used inside listeners and runnables.
     */
    private SplashAdView splashAdView;
    //调用过用户完成API标志
    private boolean isUserCompleteCall = false;

    /**
     * Makes sure the skip "show" event is recorded at most once per instance.
     */
    private boolean isSkipShow = false;
    /**
     * Makes sure the autoskip "close" event is recorded at most once per instance.
     */
    private boolean isReportAdClose = false;
    /**
     * Set by a manual skip so that a later auto-close is not also reported as an autoskip.
     */
    private boolean isSkipAd = false;

    /**
     * The bar length is fixed here from the orientation at construction; in landscape the screen
     * height is used, and a later rotation does not recompute it.
     */
    public SplashAdView(@NonNull Context context) {
        super(context);
        this.context = context;
        this.splashAdView = this;
        int orientation = context.getResources().getConfiguration().orientation;
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            progressTotalLength = ScreenUtil.getScreenHeight(context) - 2 * ScreenUtil.dp2px(context, 20);
        } else {
            progressTotalLength = ScreenUtil.getScreenWidth(context) - 2 * ScreenUtil.dp2px(context, 20);
        }
        initView();
    }

    /**
     * Inflates the layout into this view, binds the child views and wires the skip click; it runs
     * once, from the constructor.
     */
    private void initView() {
        //init exposure time
        mExposureTime = System.currentTimeMillis();

        //parent view
        LayoutInflater.from(context).inflate(R.layout.gc_sdk_base_layout_ad_splash, this, true);

        //获取子布局控件
        container = findViewById(R.id.ad_splash_view);
        tvCloseButton = findViewById(R.id.ad_splash_close);
        tvLoadStatus = findViewById(R.id.ad_splash_text);
        TextView tvAppName = findViewById(R.id.game_loading_view_name);
        progressView = findViewById(R.id.ad_splash_progress);

        //app name
        tvAppName.setText(GCAppTools.getAppName(App.get()));

        // Detaches first, then marks the skip so that the pending auto-close runnable will not
        // report an autoskip. The elapsed time reported is measured from the "splash_ad_load"
        // timestamp, or is the raw elapsedRealtime when that entry is absent.
        tvCloseButton.setOnClickListener(v -> {
            Log.w("GCenterSdkLog", "splash close btn click");
            detachFormActivity();
            isSkipAd = true;
            long curTime = SystemClock.elapsedRealtime();
            Long startTime = (Long) StartReportUtils.getOutExtra().get("splash_ad_load");
            StartReportUtils.adRecord("SplashAd", "view_ad_container_skip",
                    "click", curTime - (startTime == null ? 0 : startTime));
        });

        // Starts the bar at zero width.
        setProgress(0);
    }

    /**
     * options must be non-null; its timings are copied before attaching because attaching starts
     * the progress loop, which reads them.
     */
    public void show(Activity activity, Options options, IGCViewStateListener stateListener) {
        this.stateListener = stateListener;
        this.exposureTimeLong = options.exposureTimeLong;
        this.maxProgressRunTimeLong = options.maxProgressRunTimeLong;
        this.mCountdownCloseTime = options.mCountDownCloseTime;
        attachToActivity(activity);
    }

    /**
     * 关闭splash view
     */
    public void close() {
        callViewDetach();
    }

    /**
     * 进度置满后延迟从activity上脱离
     */
    private void callViewDetach() {
        // Setting this flag first stops the refresh loop from rescheduling itself and keeps any
        // further computed progress at 100.
        isCloseCalled = true;
        setProgress(100);
        // The 300 ms delay matches the fill animation in setProgress, so the bar visibly reaches
        // full before the view is removed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                detachFormActivity();
            }
        }, 300);
    }

    /**
     * attach到activity上
     *
     * @param activity
     */
    private void attachToActivity(Activity activity) {
        // With a null activity nothing is reset and the listener's show is not called.
        if (activity != null) {
            // Showing a view that is already attached skips adding it again but still resets its
            // state below.
            if (splashAdView.getParent() == null) {
                FrameLayout content = activity.findViewById(android.R.id.content);
                if (content != null) {
                    GCLogUtil.d("GCenterSdkLog", "----attachToActivity");
                    FrameLayout.LayoutParams options = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    content.addView(splashAdView, options);
                }
            }

            if (mHandler != null) {
                // Drops an auto-close still pending from an earlier showing.
                mHandler.removeCallbacksAndMessages(null);
            }

            tvCloseButton.setVisibility(GONE);

            splashAdView.setVisibility(VISIBLE);
            // The progress and every timeout are measured from this moment.
            mExposureTime = System.currentTimeMillis();
            setProgress(0);
            // The first refresh runs synchronously; later ones come from its own 100 ms posts.
            refreshProgress();
            isCloseCalled = false;
            isSkipAd = false;
            if (stateListener != null) {
                stateListener.show(splashAdView, "");
            }
        }
    }

    /**
     * 从activity上脱离
     */
    public void detachFormActivity() {
        //适配插屏双出，屏蔽closeButton作用
        if (!SplashAdController.getInstance().isShowDouble()) {
            // When isShowDouble is true, the view stays attached and pending callbacks are kept,
            // so the skip button has no visual effect.
            LogUtils.d("GCenterSdk-Ad", "splash detachFormActivity");
            ViewParent parent = splashAdView.getParent();
            if (parent instanceof ViewGroup) {
                try {
                    // The view is hidden before removal, and any exception from removeView is
                    // swallowed.
                    splashAdView.setVisibility(GONE);
                    ((ViewGroup) parent).removeView(splashAdView);
                } catch (Exception ignore) {

                }
            }

            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        }
        // hide is reported even when double-show mode kept the view attached.
        if (stateListener != null) {
            stateListener.hide(splashAdView, "");
        }

    }

    /**
     * Unlike detachFormActivity, this only empties the ad container, and only when the splash has
     * a parent; the splash itself stays attached and the listener is not told.
     */
    public void detachFormActivityImmediately() {
        LogUtils.d("GCenterSdk-Ad", "splash detachFormActivityImmediately");
        ViewParent parent = splashAdView.getParent();
        if (parent instanceof ViewGroup) {
            try {
                container.removeAllViews();
            } catch (Exception ignore) {

            }
        }
    }

    /**
     * 设置进度
     */
    public void setProgress(int progress) {
        //设置动画效果
        ValueAnimator valueAnimator = ValueAnimator.ofInt(drawProgress, progress);
        // The target is stored before the animation ends, so the next call animates from here:
        // setProgress(40) followed by setProgress(100) gives a second animator running from 40 to
        // 100.
        drawProgress = progress;
        valueAnimator.setDuration(300);
        valueAnimator.setRepeatCount(0);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int valueInt = (int) animation.getAnimatedValue();
                int res = R.drawable.gc_sdk_base_progress_con;
                // The full bar uses a separate background drawable.
                if (valueInt == 100) {
                    res = R.drawable.gc_sdk_base_progress_con_100;
                }
                try {
                    progressView.setBackgroundResource(res);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RelativeLayout.LayoutParams layoutParams = (LayoutParams) progressView.getLayoutParams();
                // The width scales linearly with the animated value, e.g. 960 * 50 / 100 = 480 px.
                layoutParams.width = progressTotalLength * valueInt / 100;
                progressView.setLayoutParams(layoutParams);
                invalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * 展示关闭按钮
     */
    @SuppressLint("SetTextI18n")
    public void showCloseButton() {
        // Called too early, it does nothing but set the flag; e.g. at 4000 ms with a 6000 ms
        // exposure time it returns.
        if (System.currentTimeMillis() - mExposureTime < exposureTimeLong) {
            closeBtHide = true;
        } else {
            if (isUserCompleteCall) { // 联盟已回调完成接口
                LogUtils.d("GCenterSdkLog", "showCloseButton 1, callViewDetach");
                callViewDetach();
            } else {
                tvCloseButton.setText("跳过");
                // This stops the refresh loop and pins the bar at 100 while the skip button is on
                // screen.
                isCloseCalled = true;
                setProgress(100);
                if (mCountdownCloseTime > 0) {
                    //CountdownTime-跳过 展示
                    if (!isSkipShow) {
                        isSkipShow = true;
                        long curTime = SystemClock.elapsedRealtime();
                        Long startTime = (Long) StartReportUtils.getOutExtra().get("splash_ad_load");
                        StartReportUtils.adRecord("Game/SplashAd", "view_ad_container_skip",
                                "show", curTime - (startTime == null ? 0 : startTime));
                    }

                    // The skip button appears, and the auto-close fires mCountdownCloseTime later;
                    // with the defaults that is about 6 s + 6 s = 12 s after show.
                    tvCloseButton.setVisibility(VISIBLE);
                    if (mHandler == null) {
                        mHandler = new Handler();
                    }
                    // The autoskip event is recorded only if the user has not already skipped.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("GCenterSdkLog", "showCloseButton 2, callViewDetach");
                            callViewDetach();
                            //CountdownTime-关闭 展示
                            if (!isReportAdClose && !isSkipAd) {
                                isReportAdClose = true;
                                long curTime = SystemClock.elapsedRealtime();
                                Long startTime = (Long) StartReportUtils.getOutExtra().get("splash_ad_load");
                                StartReportUtils.adRecord("Game/SplashAd", "view_ad_container_autoskip", "close", curTime - (startTime == null ? 0 : startTime));
                            }
                        }
                    }, mCountdownCloseTime);
                } else {
                    // With no countdown, the view closes right away without showing the button.
                    tvCloseButton.setVisibility(GONE);

                    LogUtils.d("GCenterSdkLog", "showCloseButton 3, callViewDetach");
                    callViewDetach();
                    //CountdownTime-关闭 展示
                    if (!isReportAdClose && !isSkipAd) {
                        isReportAdClose = true;
                        long curTime = SystemClock.elapsedRealtime();
                        Long startTime = (Long) StartReportUtils.getOutExtra().get("splash_ad_load");
                        StartReportUtils.adRecord("Game/SplashAd", "view_ad_container_autoskip", "close", curTime - (startTime == null ? 0 : startTime));
                    }
                }

            }
        }
    }

    /**
     * 刷新进度
     */
    @SuppressLint("SetTextI18n")
    private void refreshProgress() {
        // Once the exposure time has passed, the first tick hands over to showCloseButton, which
        // usually sets isCloseCalled and so ends the loop; with the defaults that happens at about
        // 6 s.
        if (closeBtHide) { //关闭按钮隐藏
            if (System.currentTimeMillis() - mExposureTime >= exposureTimeLong) {
                showCloseButton();
            }
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The loop keeps going while the view is neither completed nor closed and less
                // time than max(maxProgressRunTimeLong, exposureTimeLong) has passed. When
                // completed, it continues only until the exposure time. Otherwise, unless it is
                // already closed, it falls back to showCloseButton.
                if (!isUserCompleteCall && !isCloseCalled && System.currentTimeMillis() - mExposureTime < Math.max(maxProgressRunTimeLong, exposureTimeLong)) {
                    refreshProgress();
                } else if (isUserCompleteCall && System.currentTimeMillis() - mExposureTime < exposureTimeLong) {
                    refreshProgress();
                } else {
                    if (!isCloseCalled) {
                        showCloseButton();
                    }
                }
            }
        }, 100);
        //计算progress;
        int progress = (int) (95 * (System.currentTimeMillis() - mExposureTime) / maxProgressRunTimeLong);
        if (progress > 95) {
            progress = 95;
        }
        if (isCloseCalled) {
            progress = 100;
        }

        setProgress(progress);
        long costTime = System.currentTimeMillis() - mExposureTime;
        String costStr;
        // The status text alternates between two loading messages at 0.5, 2.5, 4, 5.5 and 7
        // seconds after exposure starts.
        if (costTime < 500) {
            costStr = "正在连接服务器";
        } else if (costTime < 2500) {
            costStr = "正在努力加载(*^▽^*)...";
        } else if (costTime < 4000) {
            costStr = "努力加载中，看看广告休息一会儿~";
        } else if (costTime < 5500) {
            costStr = "正在努力加载(*^▽^*)...";
        } else if (costTime < 7000) {
            costStr = "努力加载中，看看广告休息一会儿~";
        } else {
            costStr = "正在努力加载(*^▽^*)...";
        }
        tvLoadStatus.setText(costStr);

    }

    /**
     * Callers put the ad content into this group; detachFormActivityImmediately empties it.
     */
    public ViewGroup getContainer() {
        return container;
    }

    /**
     * The timing settings for show(): defaults of 6000, 15000 and 6000 ms. The setters ignore
     * non-positive values and keep the previous value, but the public fields can be assigned
     * directly without that check.
     */
    public static class Options {

        //最少展示时间
        public long exposureTimeLong = 6000L;
        //最大加载时间
        public long maxProgressRunTimeLong = 15000L;
        //跳过按钮展示后自动关闭的时间
        public long mCountDownCloseTime = 6000L;

        public Options() {
        }

        public void setExposureTimeLong(long exposureTimeLong) {
            if (exposureTimeLong > 0) {
                this.exposureTimeLong = exposureTimeLong;
            }
        }

        public void setMaxProgressRunTimeLong(long maxProgressRunTimeLong) {
            if (maxProgressRunTimeLong > 0) {
                this.maxProgressRunTimeLong = maxProgressRunTimeLong;
            }
        }

        public void setCountDownCloseTime(long mCountDownCloseTime) {
            if (mCountDownCloseTime > 0) {
                this.mCountDownCloseTime = mCountDownCloseTime;
            }
        }

    }


}
