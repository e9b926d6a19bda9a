package com.quaveza.gcenter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.iclicash.advlib.core.ICliFactory;
import com.iclicash.advlib.ui.front.InciteADActivity;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.QApp;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.BannerAdOption;
import com.quaveza.gcenter.sdk.ads.options.FeedAdOption;
import com.quaveza.gcenter.sdk.ads.options.FloatSpecialRewardOption;
import com.quaveza.gcenter.sdk.ads.options.InterActionAdOption;
import com.quaveza.gcenter.sdk.ads.options.InteractivePageAdOption;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.ads.options.SmallAmountWithDrawOption;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdInterActionCallBack;
import com.quaveza.gcenter.sdk.interfaces.IWithDrawStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import server.GameCenterRoutes;

@RunWith(RobolectricTestRunner.class)
public class GCenterSDKAdTest extends GcSdkTestBase {
    private static final String CHANNEL = "gmc.gapp.wbhz." + APP_ID;

    private void startWith(String extra) {
        serverApp().getAsJsonObject("ad_config").addProperty("extra", extra);
        start(params(APP_ID).build());
    }

    @Test
    public void aRewardVideoPlaysOnItsIndexSlotWithTheConfiguredExtras() {
        serverApp().add("ad_reward_config", JsonParser.parseString("[{\"index\":\"slot-video-1\",\"time\":5}]"));
        serverApp().getAsJsonObject("ad_config").add("dynamicCoin", JsonParser.parseString("{\"base_rate\":2}"));
        startWith("{\"experiment-video-dsp\":[{\"index\":\"lvl\",\"abValue2slotId\":[{\"slotId\":\"slot-video-1\"}]}],\"reward_count_down\":\"15\",\"reward_count_down_style\":\"1\"}");
        Reward reward = new Reward();
        RewardVideoOption option = new RewardVideoOption();
        option.index = "lvl";

        GCenterSDK.getInstance().showRewardVideoAd(activity, option, reward);
        waitFor(() -> reward.events.contains("close:true"));

        Bundle asked = lastAd();
        assertEquals("slot-video-1", asked.getString("slot_id"));
        assertEquals(CHANNEL + ".sp.gc.sp_lvl", asked.getString("channel"));
        assertEquals(15, asked.getInt("countdown"));
        assertEquals(2, asked.getInt("countdown_style"));
        assertEquals(5, asked.getInt("showCloseTime"));
        assertEquals(APP_ID, asked.getString("game_appid"));
        assertEquals("0", asked.getString("user_label"));
        assertTrue(reward.events.contains("reward"));
        assertEquals(0.2, reward.rate, 1e-9);
        waitFor(() -> GameCenterRoutes.ECPM.containsValue("100"));
    }

    @Test
    public void theDayZeroSlotThenTheDivideSlotReplaceTheIndexSlot() {
        serverApp().add("divideSlot", JsonParser.parseString("{\"slotId\":\"slot-divide\",\"time\":3}"));
        startWith("{\"experiment-video-dsp\":[{\"index\":\"lvl\",\"abValue2slotId\":[{\"slotId\":\"slot-video-1\"}]}],\"user_t0_slotid\":\"slot-t0-01\",\"user_t0_reward_ad_count\":\"1\"}");
        RewardVideoOption option = new RewardVideoOption();
        option.index = "lvl";

        Reward first = new Reward();
        GCenterSDK.getInstance().showRewardVideoAd(activity, option, first);
        waitFor(() -> first.events.contains("close:true"));
        assertEquals("slot-t0-01", lastAd().getString("slot_id"));

        Reward second = new Reward();
        GCenterSDK.getInstance().showRewardVideoAd(activity, option, second);
        waitFor(() -> second.events.contains("close:true"));
        assertEquals("slot-divide", lastAd().getString("slot_id"));
        assertTrue(lastAd().getBoolean("auto_jump"));
        assertEquals(3, lastAd().getInt("countdownAutoJump"));
    }

    @Test
    public void interstitialBannerAndFeedShowOnTheirSlotsWithTheirChannels() {
        serverApp().getAsJsonObject("ad_config").addProperty("banner_ad_slot", "slot-banner-1");
        startWith("{\"interaction_slotid\":\"slot-inter-1\",\"experiment-feed\":\"slot-feed-01\"}");
        FrameLayout container = new FrameLayout(activity);
        List<String> heard = new ArrayList<>();

        InterActionAdOption inter = new InterActionAdOption();
        inter.index = "i1";
        GCenterSDK.getInstance().showInteractionAd(container, inter, new Listener("inter", heard));
        waitFor(() -> heard.contains("inter:exposed"));
        assertEquals("slot-inter-1", lastAd().getString("slot_id"));
        assertEquals(CHANNEL + ".cp.gc.cp_i1", lastAd().getString("channel"));

        BannerAdOption banner = new BannerAdOption();
        banner.index = "b1";
        GCenterSDK.getInstance().showBannerAd(container, banner, new Listener("banner", heard));
        waitFor(() -> heard.contains("banner:exposed"));
        assertEquals("slot-banner-1", lastAd().getString("slot_id"));
        assertEquals(CHANNEL + ".bn.gc.bn_b1", lastAd().getString("channel"));

        FeedAdOption feed = new FeedAdOption();
        feed.index = "f1";
        GCenterSDK.getInstance().showFeedAd(container, feed, new Listener("feed", heard));
        waitFor(() -> heard.contains("feed:exposed"));
        assertEquals("slot-feed-01", lastAd().getString("slot_id"));
        assertEquals(CHANNEL + ".fd.gc.fd_f1", lastAd().getString("channel"));
    }

    @Test
    public void smallWithdrawOpensTheIncitePageWithItsChannelAndCompletes() throws Exception {
        startWith("{\"small_amount_withdraw\":\"{\\\"adslotid\\\":\\\"slot-ka-001\\\",\\\"tips\\\":{\\\"title_tip\\\":\\\"t\\\"}}\"}");
        SmallAmountWithDrawOption option = new SmallAmountWithDrawOption();
        option.index = "w1";
        List<String> heard = new ArrayList<>();

        GCenterSDK.getInstance().showSmallAmountWithdrawAd(activity, option, new IWithDrawStateListener() {
            @Override
            public void onComplete() {
                heard.add("complete");
            }

            @Override
            public void onFail() {
                heard.add("fail");
            }
        });
        Intent page = shadowOf(activity).getNextStartedActivity();
        String data = page.getData().toString();
        JsonObject bean = JsonParser.parseString(new String(Base64.decode(URLDecoder.decode(data.substring(data.lastIndexOf('/') + 1), "UTF-8"), Base64.DEFAULT), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("slot-ka-001", bean.get("adslotid").getAsString());
        assertEquals(CHANNEL + ".xetx.gc.xetx_w1", bean.get("channel").getAsString());

        Robolectric.buildActivity(InciteADActivity.class, page).setup();
        waitFor(() -> heard.contains("complete"));
    }

    @Test
    public void theFloatRewardPageAsksTheGameForItsReward() {
        startWith("{}");
        List<String> heard = new ArrayList<>();
        GCenterSDK.getInstance().showFloatSpecialReward(activity, new FloatSpecialRewardOption(), () -> heard.add("asked"));

        Robolectric.buildActivity(InciteADActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        waitFor(() -> heard.contains("asked"));
    }

    @Test
    public void theInteractivePageUrlCarriesItsChannelWithoutASpace() {
        startWith("{\"experiment-intpage\":[{\"index\":\"p1\",\"abValue2slotId\":[{\"slotId\":\"http://localhost:18080/page?a=1\"}]}]}");
        QApp.init(app, (IH5LocaleBridge) engine -> WebPage.class, "native-1");
        InteractivePageAdOption option = new InteractivePageAdOption();
        option.index = "p1";

        GCenterSDK.getInstance().showInteractivePageAd(activity, option);

        String url = shadowOf(activity).getNextStartedActivity().getStringExtra("url");
        assertEquals("http://localhost:18080/page?a=1&channel=" + CHANNEL + ".itp.gc.itp_p1", url);
    }

    private static Bundle lastAd() {
        return ICliFactory.REQUESTS.get(ICliFactory.REQUESTS.size() - 1);
    }

    /** The host's web page activity, as the host's H5 bridge names it. */
    public static class WebPage extends Activity {
    }

    static class Reward extends AdRewardVideoCallBackAdapter {
        final List<String> events = new ArrayList<>();
        double rate = Double.NaN;

        @Override
        public void onAdLoadSuccess(double rate) {
            this.rate = rate;
        }

        @Override
        public void onReward() {
            events.add("reward");
        }

        @Override
        public void onAdClose(boolean isFinish) {
            events.add("close:" + isFinish);
        }
    }

    static class Listener implements IAdDefaultCallBack, IAdInterActionCallBack, IAdBannerCallBack {
        private final String name;
        private final List<String> heard;

        Listener(String name, List<String> heard) {
            this.name = name;
            this.heard = heard;
        }

        @Override
        public void onAdLoadStart() {
        }

        @Override
        public void onAdLoadSuccess() {
        }

        @Override
        public void onAdLoadFailure(String msg) {
            heard.add(name + ":failure");
        }

        @Override
        public void onADExposed() {
            heard.add(name + ":exposed");
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdFailed(String msg) {
        }

        @Override
        public void onAdEvent(int event) {
        }
    }
}
