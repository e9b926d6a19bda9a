/*
 * Wraps one multi-ad object and exposes view binding, splash display, reward video, price and
 * billing-type reads, and control of a video player. bindAdView forwards ad state events and
 * click, exposure and failure events to an ISupportAdEventCallBack; null callbacks are tolerated.
 * When video control is requested, exposure creates a PlayerDeckAdapter on the view's message
 * queue. The player* methods act on it only after that and do nothing before. Price and billing
 * type are read from the bundle that getAdBundle picks.
 */
package com.quaveza.gcenter.support.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.iclicash.advlib.core.CPCBindHelper;
import com.iclicash.advlib.core.ICliBundle;
import com.iclicash.advlib.core.IMultiAdObject;
import com.iclicash.advlib.ui.adapter.PlayerDeckAdapter;

import java.util.List;

/**
 * 广告数据封装类
 */
public class GCAdObject2 {
    /**
     * Used without a null check in bindAdView and showSplashView; the other methods check it
     * first.
     */
    private IMultiAdObject object;

    /**
     * Stays null until an exposure with video control, and is replaced at each such exposure.
     */
    private PlayerDeckAdapter playerDeckAdapter;

    public GCAdObject2(@NonNull IMultiAdObject object) {
        this.object = object;
    }

    /**
     * 获取广告包bundle
     *
     * @return Bundle可能为null
     */
    private Bundle getAdBundle() {
        if (object == null) {
            return null;
        }
        // Prefers the single bundle, and falls back to the first entry of the list when the single
        // bundle or its tbundle is missing.
        ICliBundle bundle = object.convert2ICliBundle();
        if (bundle == null || bundle.tbundle == null) {
            List<ICliBundle> list = object.convert2ICliBundleList();
            if (list != null && !list.isEmpty()) {
                bundle = list.get(0);
            }
        }
        if (bundle != null && bundle.tbundle != null) {
            return bundle.tbundle;
        } else {
            return null;
        }
    }

    /**
     * 绑定广告到UI展示层
     *
     * @param viewGroup 广告绑定的布局
     * @param callBack  广告事件回调
     */
    public void bindAdView(ViewGroup viewGroup, final ISupportAdEventCallBack callBack) {
        // Binds without handing video playback to a player.
        bindAdView(viewGroup, false, callBack);
    }

    /**
     * 绑定广告
     *
     * @param viewGroup            展示区域
     * @param videoPlayerControler 是否托管视频播放
     * @param callBack             广告事件回调
     */
    public void bindAdView(ViewGroup viewGroup, boolean videoPlayerControler, final ISupportAdEventCallBack callBack) {

        // Only the event code is forwarded; the extended info bundle is dropped.
        CPCBindHelper.bindAdStateListener(object, new IMultiAdObject.ADStateListener() {
            @Override
            public void onAdEvent(int event, @NonNull Bundle extendedInfo) {
                if (callBack != null) {
                    callBack.onAdEvent(event);
                }
            }
        });
        object.bindView(viewGroup, new IMultiAdObject.ADEventListener() {
            @Override
            public void onAdClick() {
                if (callBack != null) {
                    callBack.onAdClick();
                }
            }

            @Override
            public void onADExposed() {
                if (videoPlayerControler && viewGroup != null) {
                    // Posting defers creation of the player until the view's queue runs this task
                    // on the UI thread.
                    viewGroup.post(new Runnable() {
                        @Override
                        public void run() {
                            playerDeckAdapter = new PlayerDeckAdapter(viewGroup, false);
                        }
                    });
                }
                if (callBack != null) {
                    callBack.onADExposed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                if (callBack != null) {
                    callBack.onAdFailed(s);
                }
            }
        });
    }

    /**
     * 获取出厂价
     *
     * @return 出厂价，若无则为0
     */
    public int getEcpm() {
        // Returns 0 when there is no bundle or no dspCpm key. Returns -1 when the key exists but
        // does not hold an int, because Bundle.getInt returns the default on a type mismatch.
        Bundle extras = getAdBundle();
        if (extras != null && extras.containsKey("dspCpm")) {
            return extras.getInt("dspCpm", -1);
        }
        return 0;
    }

    /**
     * @return 获取计费类型
     */
    public String getConvertorName() {
        Bundle extras = getAdBundle();
        // The billing name is read only when the bundle also carries dspCpm, and defaults to CPC
        // whenever it is not read or is absent.
        if (extras != null && extras.containsKey("dspCpm")) {
            return extras.getString("convertorName", "CPC");
        }
        return "CPC";
    }

    public void sendMessageToAd(int i, Bundle bundle) {
        if (object == null) {
            return;
        }
        object.sendMessageToAd(i, bundle);
    }


    /**
     * Each player method does nothing until an exposure with video control has created the player.
     */
    public void playerPlay() {
        if (playerDeckAdapter != null) {
            playerDeckAdapter.play();
        }
    }

    public void playerReset() {
        if (playerDeckAdapter != null) {
            playerDeckAdapter.reset();
        }
    }

    public void playerStop() {
        if (playerDeckAdapter != null) {
            playerDeckAdapter.stop();
        }
    }

    public void playerRecycle() {
        if (playerDeckAdapter != null) {
            playerDeckAdapter.recycle();
        }
    }

    public void playerPause() {
        if (playerDeckAdapter != null) {
            playerDeckAdapter.pause();
        }
    }

    public void playerResume() {
        if (playerDeckAdapter != null) {
            playerDeckAdapter.resume();
        }
    }

    /**
     * @param activity 激励视频一定要使用 {@link android.app.Activity} 对象触发展示
     */
    public void showRewardVideo(final Activity activity) {
        if (activity != null) {
            // When the activity is null nothing is shown; runOnUiThread runs the task at once if
            // the caller is already on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (object == null) {
                        return;
                    }
                    object.showRewardVideo(activity);
                }
            });
        }
    }

    /**
     * 绑定开屏
     *
     * @param viewGroup  {@link ViewGroup} 开屏广告绑定的布局
     * @param eventListener 广告态监听
     *
     */
    public void showSplashView(ViewGroup viewGroup, final IAdSplashEventCallBack eventListener) {
        object.showSplashView(viewGroup, new IMultiAdObject.SplashEventListener() {
            @Override
            public void onObClicked() {
                if (eventListener != null) {
                    eventListener.onObClicked();
                }
            }

            @Override
            public void onObShow() {
                if (eventListener != null) {
                    eventListener.onObShow();
                }
            }

            @Override
            public void onObSkip() {
                if (eventListener != null) {
                    eventListener.onObSkip();
                }
            }

            @Override
            public void onObTimeOver() {
                // A timeout reaches the listener as onObSkip, so listeners handle skip and timeout
                // the same way.
                if (eventListener != null) {
                    eventListener.onObSkip();
                }
            }
        });
    }
}
