/*
 * Stand-in for the iclicash ad SDK (not served): a loaded ad. Bound, it shows its slot in the
 * container and reports exposure; a tap on it is a click (on a treasure box, whose extras name its
 * "treasure_task_key", also its task done: event 6), its close button a close (event 2). A
 * splash shows until skipped or for 5 s. A reward video plays through at once: show, complete,
 * reward, and the conversion task when the app gave its button text, then close.
 */
package com.iclicash.advlib.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iclicash.advlib.__remote__.ui.incite.common.IRequestReward;
import com.iclicash.advlib.ui.front.InciteADActivity;

import java.util.Collections;
import java.util.List;

class AdObject implements IMultiAdObject {
    /** The price the stand-in bids for every ad. */
    static final int FLOOR_CPM = 100;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String slotId;
    private final Bundle extra;
    ADStateListener stateListener;
    private RewardVideoListener rewardListener;

    AdObject(String slotId, Bundle extra) {
        this.slotId = slotId;
        this.extra = extra;
    }

    @Override
    public ICliBundle convert2ICliBundle() {
        ICliBundle bundle = new ICliBundle();
        bundle.tbundle = new Bundle();
        bundle.tbundle.putInt("dspCpm", FLOOR_CPM);
        bundle.tbundle.putString("convertorName", "CPC");
        return bundle;
    }

    @Override
    public List<ICliBundle> convert2ICliBundleList() {
        return Collections.singletonList(convert2ICliBundle());
    }

    /** The ad's view: its slot as a tappable title and a close button. */
    private LinearLayout adView(ViewGroup container, View.OnClickListener onTap, String closeText, View.OnClickListener onClose) {
        LinearLayout view = new LinearLayout(container.getContext());
        TextView title = new TextView(container.getContext());
        title.setText("Ad " + slotId);
        title.setOnClickListener(onTap);
        TextView close = new TextView(container.getContext());
        close.setText(closeText);
        close.setOnClickListener(onClose);
        view.addView(title);
        view.addView(close);
        container.addView(view);
        return view;
    }

    @Override
    public void bindView(final ViewGroup container, final ADEventListener listener) {
        if (container == null) {
            listener.onAdFailed("no container to show the ad in");
            return;
        }
        final View[] view = new View[1];
        view[0] = adView(container, v -> {
            listener.onAdClick();
            if (extra.containsKey("treasure_task_key") && stateListener != null) {
                stateListener.onAdEvent(6, new Bundle());
            }
        }, "×", v -> {
            container.removeView(view[0]);
            if (stateListener != null) {
                stateListener.onAdEvent(2, new Bundle());
            }
        });
        MAIN.post(listener::onADExposed);
    }

    @Override
    public void sendMessageToAd(int type, Bundle bundle) {
        Log.i("AdObject", "message " + type + " to ad " + slotId + ": " + bundle);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showRewardVideo(Activity activity) {
        MAIN.post(() -> {
            RewardVideoListener listener = rewardListener;
            if (listener == null) {
                return;
            }
            listener.onAdShow();
            listener.onVideoComplete();
            Bundle reward = new Bundle();
            reward.putInt("reward_type", 0);
            listener.onReward(reward);
            Object hook = extra.getSerializable(IRequestReward.class.getSimpleName());
            if (hook instanceof IRequestReward && extra.getString("descriptions", "").contains("conversion_dialog")) {
                InciteADActivity.askReward(activity, (IRequestReward) hook, new Bundle());
            }
            listener.onAdClose();
        });
    }

    @Override
    public void showSplashView(final ViewGroup container, final SplashEventListener listener) {
        final View[] view = new View[1];
        view[0] = adView(container, v -> listener.onObClicked(), "Skip", v -> {
            container.removeView(view[0]);
            listener.onObSkip();
        });
        MAIN.post(listener::onObShow);
        MAIN.postDelayed(() -> {
            if (view[0].getParent() != null) {
                container.removeView(view[0]);
                listener.onObTimeOver();
            }
        }, 5000);
    }
}
