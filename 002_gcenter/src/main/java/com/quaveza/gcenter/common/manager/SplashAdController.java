package com.quaveza.gcenter.common.manager;

import android.app.Activity;
import android.view.View;

import com.quaveza.gcenter.common.view.SplashAdView;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

/**
 * The splash overlay: the game's splash (openSplashAd) and the hot splash on return from the
 * background share one SplashAdView per activity. Timings come from the ad config (seconds).
 */
public class SplashAdController {
    private static final SplashAdController INSTANCE = new SplashAdController();
    private SplashAdView splashView;
    private IGCViewStateListener stateListener;
    private boolean adClicked;

    public static SplashAdController getInstance() {
        return INSTANCE;
    }

    /** The game's splash: the overlay shows at once and the ad loads into it; the listener hears show and hide. */
    public void openSplashAd(Activity activity, IGCViewStateListener listener) {
        stateListener = listener;
        adClicked = false;
        SplashAdConfigManager.getInstance().loadAdShowSplashAd(false, activity, (code, msg) -> {
            // 2: no ad to load or the load failed; 5: the ad SDK failed. The game goes on.
            if (code == 2 || code == 5) {
                closeSplashAd();
            }
        });
    }

    /** Fills the bar and takes the overlay away. */
    public void closeSplashAd() {
        adClicked = false;
        if (splashView != null && splashView.getParent() != null) {
            splashView.close();
        } else if (stateListener != null) {
            IGCViewStateListener listener = stateListener;
            stateListener = null;
            listener.hide(splashView, "closed");
        }
    }

    /** Takes the overlay away at once (the app went to the background). */
    public void forceCloseSplashAd() {
        adClicked = false;
        if (splashView != null) {
            splashView.detachFormActivity();
        }
    }

    public SplashAdView getHotSplashView(Activity activity) {
        if (splashView == null || splashView.getContext() != activity) {
            forceCloseSplashAd();
            splashView = new SplashAdView(activity);
        }
        return splashView;
    }

    public void showHotSplashView(Activity activity) {
        SplashAdView.Options options = new SplashAdView.Options();
        GCmsConfigManager cms = GCmsConfigManager.get();
        options.setExposureTimeLong(cms.getSplashExposureTime() * 1000);
        options.setMaxProgressRunTimeLong(cms.getSplashMaxProBarRunTime() * 1000);
        options.setCountDownCloseTime(cms.getSplashSkipTime() * 1000);
        IGCViewStateListener listener = stateListener;
        getHotSplashView(activity).show(activity, options, new IGCViewStateListener() {
            @Override
            public void show(View view, String msg) {
                if (listener != null) {
                    listener.show(view, msg);
                }
            }

            @Override
            public void hide(View view, String msg) {
                if (stateListener == listener) {
                    stateListener = null;
                }
                if (listener != null) {
                    listener.hide(view, msg);
                }
            }
        });
    }

    /** Keeps the overlay above whatever the activity added to its content since. */
    public void setContent(Activity activity) {
        if (splashView != null && splashView.getContext() == activity) {
            splashView.bringToFront();
        }
    }

    public void setAdClicked() {
        adClicked = true;
    }

    /**
     * A clicked ad in double-splash mode (splash_double 1, not skipped) keeps the overlay for the
     * second ad instead of closing it.
     */
    public boolean isShowDouble() {
        SplashAdConfigManager manager = SplashAdConfigManager.getInstance();
        return adClicked && manager.isSplashAdDouble() && !manager.isSkipDouble();
    }
}
