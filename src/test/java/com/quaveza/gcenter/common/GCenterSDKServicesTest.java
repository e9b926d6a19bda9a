package com.quaveza.gcenter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.iclicash.advlib.core.ICliFactory;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.platform.datatracker.DataTracker;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.QApp;
import com.quaveza.gcenter.common.manager.GCPayManager;
import com.quaveza.gcenter.common.sign.SevenDayItemView;
import com.quaveza.gcenter.common.sign.SevenDaySignModel;
import com.quaveza.gcenter.common.view.GCenterAlterDialog;
import com.quaveza.gcenter.common.view.SplashAdView;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.RewardVideoOption;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.quaveza.gcenter.sdk.entities.GCReportInfo;
import com.quaveza.gcenter.sdk.impl.AdRewardVideoCallBackAdapter;
import com.quaveza.gcenter.sdk.interfaces.IShareCallBack;
import com.quaveza.gcenter.sdk.share.GCShareObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.GameCenterRoutes;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GCenterSDKServicesTest extends GcSdkTestBase {
    private static final String VIDEO = "{\"index\":\"%s\",\"abValue2slotId\":[{\"slotId\":\"slot-video-%s\"}]}";

    private void startWithAutoReward(int seconds) {
        serverApp().getAsJsonObject("gappConfig").getAsJsonObject("configBeen").addProperty("CP_EXTRA_AUTO_SHOW_REWARD_AD_TIME", seconds);
        serverApp().getAsJsonObject("gappConfig").getAsJsonObject("configBeen").addProperty("CP_EXTRA_AUTO_SHOW_REWARD_AD_TYPE", 2);
        serverApp().getAsJsonObject("ad_config").addProperty("extra", "{\"experiment-video-dsp\":[" + String.format(VIDEO, "tcjlsp", "auto") + "," + String.format(VIDEO, "lvl", "game") + "]}");
        start(params(APP_ID).build());
        GCenterSDK.getInstance().login();
        logInOnTheAccountPage("auto-" + seconds, "secret12");
    }

    @Test
    public void theTimedRewardAdShowsItsConfiguredSecondsAfterLogin() {
        startWithAutoReward(5);
        assertEquals(0, requests("slot-video-auto"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(() -> requests("slot-video-auto") == 1);
    }

    @Test
    public void aRewardAdOfTheGameCancelsTheTimedOne() {
        startWithAutoReward(5);
        RewardVideoOption option = new RewardVideoOption();
        option.index = "lvl";
        GCenterSDK.getInstance().showRewardVideoAd(activity, option, new AdRewardVideoCallBackAdapter());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> requests("slot-video-game") == 1);
        assertEquals(0, requests("slot-video-auto"));
    }

    @Test
    public void theHotSplashShowsFromTheFirstReturnOnlyAfterTheBackgroundTimeAndWithinTheDailyCount() {
        serverApp().getAsJsonObject("ad_config").addProperty("screen_ad_slot", "slot-splash-1");
        serverApp().getAsJsonObject("ad_config").addProperty("extra", "{\"splash_hot_launch\":\"1\",\"splash_bg_time\":\"30\",\"splash_count\":\"2\"}");
        start(params(APP_ID).build());

        background(31);
        foreground();
        waitFor(() -> requests("slot-splash-1") == 1);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof SplashAdView);
        waitFor(() -> PreferenceUtil.getInt(app, "key_splash_ad_count", 0) == 1);

        background(10);
        foreground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, requests("slot-splash-1"));

        background(31);
        foreground();
        waitFor(() -> PreferenceUtil.getInt(app, "key_splash_ad_count", 0) == 2);
        background(31);
        foreground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, requests("slot-splash-1"));
    }

    @Test
    public void theHotInterstitialShowsOnReturnAfterTheBackgroundTime() {
        serverApp().getAsJsonObject("ad_config").addProperty("extra", "{\"splash_hot_launch\":\"2\",\"splash_bg_time\":\"20\",\"interaction_slotid\":\"slot-inter-hot\"}");
        start(params(APP_ID).build());

        background(5);
        foreground();
        assertEquals(0, requests("slot-inter-hot"));

        background(21);
        foreground();
        waitFor(() -> requests("slot-inter-hot") == 1);
        Bundle asked = ICliFactory.REQUESTS.get(ICliFactory.REQUESTS.size() - 1);
        assertTrue(asked.getString("channel").endsWith(".cp_10000"));
    }

    @Test
    public void reportInfoGoesToTheCollectorAsAGameReport() {
        start(params(APP_ID).build());
        GCenterSDK.getInstance().reportInfo(new GCReportInfo.Builder().setInfoType("role_loaded").setExtension("{\"level\":3}").build());
        DataTracker.flush();

        waitFor(() -> StandInServer.LOG.stream().anyMatch(r -> "/gcenter/log".equals(r.path)
                && r.text().contains("role_loaded") && r.text().contains("game_report")));
    }

    @Test
    public void shareWithoutWeChatAnswersShareError() {
        start(params(APP_ID).build());
        List<String> heard = new ArrayList<>();
        GCShareObj link = new GCShareObj(2);
        link.link = "http://localhost:18080/invite";
        link.target = 2;
        GCenterSDK.getInstance().share(activity, link, "menu", new IShareCallBack() {
            @Override
            public void shareError(int code, String msg) {
                heard.add(code + ":" + msg);
            }

            @Override
            public void shareResult(int code, int target, String msg) {
                heard.add("result");
            }
        });
        assertEquals("2:未安装微信", heard.get(0));
    }

    @Test
    public void payLeavesTheOrderUnpaidUnlessThePayServiceMarksItPaid() {
        start(params(APP_ID).build());
        List<String> results = new ArrayList<>();
        GCPayInfo order = new GCPayInfo();
        order.setAmount(600);
        GCenterSDK.getInstance().pay(activity, order, (status, msg) -> results.add(status + ":" + msg));
        assertEquals(GCPayManager.PAY_ERROR + ":请先登录", results.get(0));

        GCenterSDK.getInstance().login();
        logInOnTheAccountPage("payer", "secret12");
        QApp.init(app, (IH5LocaleBridge) engine -> GCenterSDKAdTest.WebPage.class, "native-1");
        GCenterSDK.getInstance().pay(activity, order, (status, msg) -> results.add(status + ":" + msg));
        Intent cashier = waitForStarted();
        GCenterSDK.getInstance().onResume();
        waitFor(() -> results.size() == 2);
        assertEquals(GCPayManager.PAY_UNPAID + ":未支付", results.get(1));

        GCenterSDK.getInstance().pay(activity, order, (status, msg) -> results.add(status + ":" + msg));
        cashier = waitForStarted();
        GameCenterRoutes.setPaid(Uri.parse(cashier.getStringExtra("url")).getQueryParameter("order_id"));
        GCenterSDK.getInstance().onResume();
        waitFor(() -> results.size() == 3);
        assertEquals(GCPayManager.PAY_SUCCESS + ":支付成功", results.get(2));
    }

    @Test
    public void theSevenDaySignShowsOnResumeUntilTodaysRewardIsClaimed() {
        start(params(APP_ID).build());
        GCenterSDK.getInstance().login();
        logInOnTheAccountPage("signer", "secret12");

        GCenterSDK.getInstance().onResume();
        waitFor(() -> signDialog() != null);
        LinearLayout root = (LinearLayout) ((ViewGroup) signDialog().findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout days = (LinearLayout) root.getChildAt(1);
        assertEquals(7, days.getChildCount());
        assertNotNull(text(days.getChildAt(0), "¥10"));
        assertNotNull(text(days.getChildAt(3), "×2倍"));
        SevenDaySignModel.RewardDetail claimed = new SevenDaySignModel.RewardDetail();
        claimed.times = 2;
        claimed.isReward = 1;
        ((SevenDayItemView) days.getChildAt(3)).refData(3, claimed);
        assertNotNull(text(days.getChildAt(3), "已领取"));
        root.getChildAt(2).performClick();
        waitFor(() -> !signDialog().isShowing());

        int asked = StandInServer.LOG.size();
        GCenterSDK.getInstance().onResume();
        waitFor(() -> StandInServer.LOG.stream().skip(asked).anyMatch(r -> "/x/gapp/sign/info".equals(r.path)));
        assertFalse(signDialog().isShowing());
    }

    private static android.app.Dialog signDialog() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && !(dialog instanceof GCenterAlterDialog) ? dialog : null;
    }

    private Intent waitForStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private void background(int seconds) {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void foreground() {
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int requests(String slot) {
        int n = 0;
        for (Bundle request : ICliFactory.REQUESTS) {
            n += slot.equals(request.getString("slot_id")) ? 1 : 0;
        }
        return n;
    }
}
