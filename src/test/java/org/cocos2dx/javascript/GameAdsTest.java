package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.iclicash.advlib.ui.front.InciteADActivity;

import org.cocos2dx.javascript.biz.CloudControl;
import org.cocos2dx.javascript.biz.UserModel;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppRoutes;
import server.StandInServer;

/** The ads the game asks for (CocosBridge.showAd), their reports and rewards, and the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class GameAdsTest extends AppTestBase {

    @Test
    public void aRewardVideoIsReportedAndItsDeepRewardIsPaidByTheServer() throws Exception {
        startGame();
        int since = StandInServer.LOG.size();
        CocosBridge.showAd("{\"style\":\"rewardVideo\",\"position\":\"game_video\",\"rewardText\":\"再领100金币\"}", "onVideo");

        assertEquals(0, argument(engineGets("onVideo(")).getInt("code"));
        host.waitFor(() -> sent(since, "/video/show") != null && sent(since, "/video/depth_video_reward") != null
                && adReported(since, "jlsp", "show") && adReported(since, "sdjlsp", "success"));
        assertEquals("game_video", sent(since, "/video/show").get("position").getAsString());
        host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Reward granted"));
        assertFalse(Host.dialog() instanceof WProgressDialogWithNoBg);
    }

    @Test
    public void interstitialsFollowTheCloudShareAndUnsupportedStylesFail() throws Exception {
        AppActivity game = startGame();
        try {
            cloudShare(0);
            CocosBridge.showAd("{\"style\":\"interstitial\",\"position\":\"i1\"}", "onOut");
            assertEquals("out of limitation", argument(engineGets("onOut(")).getString("message"));

            cloudShare(1);
            int since = StandInServer.LOG.size();
            CocosBridge.showAd("{\"style\":\"interstitial\",\"position\":\"i2\"}", "onIn");
            host.waitFor(() -> ((ViewGroup) game.getQttAdContainer()).getChildCount() > 0 && adReported(since, "cp", "show"));
            assertEquals(0, argument(engineGets("onIn(")).getInt("code"));
        } finally {
            cloudShare(0.5);
        }
        for (String style : new String[]{"minBanner", "fullScreenVideo", "newInterstitial", "floatIcon"}) {
            CocosBridge.showAd("{\"style\":\"" + style + "\",\"position\":\"x\"}", "on_" + style);
            assertEquals(-1, argument(engineGets("on_" + style + "(")).getInt("code"));
        }
    }

    /** The server's share of interstitials shown, as the app fetches it. */
    private void cloudShare(double share) {
        AppRoutes.CLOUD.addProperty("interstitialAdPercentage", share);
        new UserModel().cloudControl();
        host.waitFor(() -> CloudControl.interstitialAdPercentage == share);
    }

    @Test
    public void withdrawPaysItsExtraRewardAndSuperRewardAnswersWithTheServersReward() throws Exception {
        AppActivity game = startGame();
        int since = StandInServer.LOG.size();
        CocosBridge.showAd("{\"style\":\"withdraw\",\"position\":\"w1\",\"rewardAmount\":\"0.3\",\"rewardUnit\":\"元\"}", "onWithdraw");
        host.waitFor(() -> host.top() instanceof InciteADActivity);
        assertEquals(0, argument(engineGets("onWithdraw(")).getInt("code"));
        host.waitFor(() -> sent(since, "/video/demo_add_reward") != null
                && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Reward granted"));
        host.waitFor(() -> adReported(since, "inspire", "success"));
        host.top().finish();
        host.waitFor(() -> host.top() == game);

        CocosBridge.showAd("{\"style\":\"superReward\",\"position\":\"s1\"}", "onSuper");
        host.waitFor(() -> host.top() instanceof InciteADActivity);
        JSONObject answer = argument(engineGets("onSuper("));
        assertEquals(0, answer.getInt("code"));
        assertEquals(200, answer.getJSONObject("data").getInt("gold"));
    }

    @Test
    public void theSplashAdShowsOnALaterStartWhenTheCloudAllowsIt() {
        AppRoutes.CLOUD.addProperty("showSplashAD", true);
        try {
            int first = StandInServer.LOG.size();
            startGame();
            host.waitFor(() -> CloudControl.showSplashAD);
            assertFalse(adReported(first, "kp", "show"));
            host.finishAll();

            int since = StandInServer.LOG.size();
            host.launch();
            host.waitFor(() -> host.top() instanceof AppActivity);
            assertTrue(adReported(since, "kp", "show"));
        } finally {
            AppRoutes.CLOUD.addProperty("showSplashAD", false);
            CloudControl.showSplashAD = false;
        }
    }
}
