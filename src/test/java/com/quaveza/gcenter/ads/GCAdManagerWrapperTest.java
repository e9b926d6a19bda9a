package com.quaveza.gcenter.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.iclicash.advlib.ui.front.InciteADActivity;
import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.ads.IAdManager;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.ads.bean.SmallAmoutWithDrawBean;
import com.quaveza.gcenter.sdk.ads.exception.ExtraRewardException;
import com.quaveza.gcenter.sdk.ads.options.ExtraRewardResultOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.impl.AdInteractionCallBackAdapter;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.quaveza.gcenter.sdk.interfaces.IExtraRewardCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad flows as the SDK's AdManager drives them: the wrapper loaded by name over the ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class GCAdManagerWrapperTest {
    private final List<String> heard = new ArrayList<>();
    private IAdManager ads;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        App.setApplicationContext(app);
        ads = (IAdManager) Class.forName("com.quaveza.gcenter.ads.GCAdManagerWrapper").newInstance();
        Bundle info = new Bundle();
        info.putString("sigmobAppId", "sig-1");
        info.putString("sigmobAppKey", "sig-key");
        ads.init(app, info, true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    private IAdManager.CpcAd cpc() {
        return (IAdManager.CpcAd) ads;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the bound ad (0) or its close button (1). */
    private void tap(int part) {
        ((ViewGroup) container.getChildAt(container.getChildCount() - 1)).getChildAt(part).performClick();
    }

    @Test
    public void rewardVideoPlaysToItsRewardAndAnswersTheDeepReward() {
        Bundle extra = new Bundle();
        extra.putString("descriptions", "{\"conversion_dialog_lahuo_btn_des\":\"Open\"}");
        RewardVideoOption option = new RewardVideoOption();
        option.index = "1";
        cpc().showRewardVideoAd(activity, option, "slot-video", "gdt-1", extra, new AdRewardVideoCallBackAdapter() {
            @Override
            public void onAdLoadSuccess() {
                heard.add("loaded");
            }

            @Override
            public void onAdShow() {
                heard.add("show");
            }

            @Override
            public void onAdComplete() {
                heard.add("complete");
            }

            @Override
            public void onReward() {
                heard.add("reward");
            }

            @Override
            public void onReward(int type) {
                heard.add("reward " + type);
                if (type == 1) {
                    // the game's server granted the deep reward
                    ExtraRewardResultOption result = new ExtraRewardResultOption();
                    result.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
                    ads.requestRewardAdExtraReward(result);
                }
            }

            @Override
            public void onAdClose(boolean isFinish) {
                heard.add("close " + isFinish);
            }
        }, (ecpm, convertorName) -> heard.add("ecpm " + ecpm + " " + convertorName));
        idle();

        assertEquals(List.of("loaded", "ecpm 100 CPC", "show", "complete", "reward 0", "reward", "reward 1", "close true"), heard);
        assertEquals("Reward granted ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSlotWithoutAnAdFailsTheLoad() {
        cpc().showRewardVideoAd(activity, new RewardVideoOption(), "", "gdt-1", new Bundle(), new AdRewardVideoCallBackAdapter() {
            @Override
            public void onAdLoadFailure(String msg) {
                heard.add(msg);
            }
        }, null);
        idle();

        assertEquals(List.of("加载失败：no ad for an empty slot"), heard);
    }

    @Test
    public void interstitialReportsExposureClickAndClose() {
        cpc().loadInterActionAd(container, "slot-inter", "gdt-1", new Bundle(), new AdInteractionCallBackAdapter() {
            @Override
            public void onAdLoadSuccess() {
                heard.add("loaded");
            }

            @Override
            public void onADExposed() {
                heard.add("exposed");
            }

            @Override
            public void onAdClick() {
                heard.add("click");
            }

            @Override
            public void onAdClose() {
                heard.add("close");
            }
        });
        idle();
        tap(0);
        tap(1);

        assertEquals(List.of("loaded", "exposed", "click", "close"), heard);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerAndFeedShowInTheirContainers() {
        ads.loadBannerAd(container, "slot-banner", "gdt-1", true, new Bundle(), new IAdBannerCallBack() {
            public void onAdLoadStart() {
            }

            public void onAdLoadSuccess() {
                heard.add("banner loaded");
            }

            public void onAdLoadFailure(String msg) {
            }

            public void onADExposed() {
                heard.add("banner exposed");
            }

            public void onAdClick() {
            }

            public void onAdFailed(String msg) {
            }
        });
        FrameLayout feedContainer = new FrameLayout(activity);
        cpc().loadFeedAd(feedContainer, "slot-feed", "gdt-1", new Bundle(), new IAdDefaultCallBack() {
            public void onAdLoadStart() {
            }

            public void onAdLoadSuccess() {
                heard.add("feed loaded");
            }

            public void onAdLoadFailure(String msg) {
            }

            public void onADExposed() {
                heard.add("feed exposed");
            }

            public void onAdClick() {
            }

            public void onAdFailed(String msg) {
            }

            public void onAdEvent(int event) {
                heard.add("feed event " + event);
            }
        });
        idle();
        ((ViewGroup) feedContainer.getChildAt(0)).getChildAt(1).performClick();

        assertEquals(List.of("banner loaded", "feed loaded", "banner exposed", "feed exposed", "feed event 2"), heard);
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void splashShowsUntilItsTimeIsOver() {
        IBase1CallBack<String> callBack = (code, msg) -> heard.add(code + " " + msg);
        ads.loadSplashAd("slot-splash", "gdt-1", false, new Bundle(), callBack);
        idle();
        ads.showSplashAd(container, false, callBack);
        idle();
        assertEquals(1, container.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(List.of("0 开始加载开屏", "1 开始加载成功", "1 开屏广告展示", "3 开屏广告跳过"), heard);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void smallWithdrawCompletesAndAnswersItsSpecialReward() {
        SmallAmoutWithDrawBean bean = new SmallAmoutWithDrawBean();
        bean.setAdslotid("slot-withdraw");
        SmallAmountWithDrawOption option = new SmallAmountWithDrawOption();
        option.extraReward = 1;
        option.extraRewardAmount = "0.3";
        option.extraRewardCallBack = () -> {
            heard.add("special reward asked");
            ExtraRewardResultOption result = new ExtraRewardResultOption();
            result.rewardResult = ExtraRewardResultOption.RESULT_SUCCESS;
            result.specialRewardAmount = "0.3";
            cpc().requestSmallAmountReward(result);
        };
        cpc().showSmallAmountWithDraw(activity, bean, option, new IWithDrawStateListener() {
            public void onComplete() {
                heard.add("complete");
            }

            public void onFail() {
                heard.add("fail");
            }
        });
        openIncitePage();

        assertEquals(List.of("special reward asked", "complete"), heard);
        assertEquals("Reward granted 0.3", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void floatSpecialRewardAnswersTheRewardRequest() {
        ads.showFloatSpecialReward(activity, null, new FloatSpecialRewardOption(), () -> {
            ExtraRewardResultOption result = new ExtraRewardResultOption();
            result.errorMsg = "limit reached";
            ads.requestFloatSpecialReward(result);
        });
        openIncitePage();

        assertEquals("Reward failed: limit reached", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExtraRewardNeedsANumericAmountAndACallback() {
        SmallAmountWithDrawOption option = new SmallAmountWithDrawOption();
        option.extraReward = 1;
        option.extraRewardAmount = "a lot";
        option.extraRewardCallBack = () -> { };
        assertThrowsExtraReward(() -> cpc().showSmallAmountWithDraw(activity, new SmallAmoutWithDrawBean(), option, null));
        option.extraRewardAmount = "5";
        option.extraRewardCallBack = null;
        assertThrowsExtraReward(() -> cpc().showSmallAmountWithDraw(activity, new SmallAmoutWithDrawBean(), option, null));
        assertThrowsExtraReward(() -> ads.showFloatSpecialReward(activity, null, new FloatSpecialRewardOption(), (IExtraRewardCallBack) null));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static void assertThrowsExtraReward(Runnable call) {
        try {
            call.run();
            fail("no ExtraRewardException");
        } catch (ExtraRewardException expected) {
        }
    }

    private void openIncitePage() {
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertTrue(page.getDataString().startsWith("aiclkdp://nsdk_innerlink/com.iclicash.advlib.ui.front.InciteADActivity"));
        Robolectric.buildActivity(InciteADActivity.class, page).setup();
        idle();
    }
}
