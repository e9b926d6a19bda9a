package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.biz.CloudControl;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.bridge.old.CocosBridgeHelper;
import org.cocos2dx.javascript.stats.applog.bean.AppActBean;
import org.cocos2dx.javascript.stats.applog.db.AppActLogDao;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

import server.StandInServer;

/** The game's calls into the app (CocosBridge, as the JS calls it), each from a started game. */
@RunWith(RobolectricTestRunner.class)
public class CocosBridgeTest extends AppTestBase {

    @Test
    public void gettersDescribeTheAppThePlayerAndTheCloudSwitches() throws Exception {
        startGame();
        host.waitFor(() -> CloudControl.sCloudControlBean != null);

        assertEquals("android", new JSONObject(CocosBridge.getSystemInfo()).getString("platform"));
        assertEquals(StandInServer.BASE, new JSONObject(CocosBridge.getSystemInfo()).getString("bizUrl"));
        String uid = AccountManager.getInstance().getUid();
        assertEquals(uid, new JSONObject(CocosBridge.getUserInfo()).getString("uid"));
        assertEquals(uid, new JSONObject(CocosBridge.getLogParameter()).getString("uid"));
        JSONObject cloud = new JSONObject(new JSONObject(CocosBridge.getCloudControl()).getString("cacheData"));
        assertTrue(cloud.getBoolean("showBannerAd"));
        assertTrue(CloudControl.showBannerAd);
        assertTrue(new JSONObject(CocosBridge.getQttParams()).has("tk"));
        assertFalse(CocosBridge.getNetwork().equals("no"));
        assertTrue(new JSONObject(CocosBridge.canShowAd()).getBoolean("canShow"));
    }

    @Test
    public void aToastShowsCentredAndTheSameToastAgainReusesIt() {
        startGame();
        CocosBridge.showToast("{\"title\":\"金币+10\",\"duration\":1}");
        CocosBridge.showToast("{\"title\":\"金币+10\",\"duration\":1}");
        host.waitFor(() -> ShadowToast.shownToastCount() >= 2);

        assertEquals("金币+10", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
        assertEquals(Gravity.CENTER, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void theLoadingDialogShowsUntilHiddenAndThenCallsTheGameBack() {
        AppActivity game = startGame();
        game.showLoadingDialog(0L, 15000L);
        assertTrue(Host.dialog() instanceof WProgressDialogWithNoBg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertFalse(Host.dialog() instanceof WProgressDialogWithNoBg);

        CocosBridge.showLoading("{\"title\":\"加载中\"}", "onLoaded");
        host.waitFor(() -> Host.dialog() instanceof WProgressDialogWithNoBg);
        assertEquals("加载中", ((TextView) Host.dialog().findViewById(R.id.tv_msg)).getText().toString());

        CocosBridge.hideLoading();
        assertTrue(engineGets("onLoaded(").contains("\\\"code\\\":0"));
        assertFalse(Host.dialog() instanceof WProgressDialogWithNoBg);
    }

    @Test
    public void theLoadProgressShowsUntilTheGameHasLoaded() {
        AppActivity game = startGame();
        ProgressBar progress = game.findViewById(R.id.game_load_progress);
        CocosBridge.setGameLoadProgress("{\"progress\":40}");
        host.waitFor(() -> progress.getProgress() == 40);
        assertEquals(View.VISIBLE, progress.getVisibility());

        CocosBridge.setGameLoadProgress("{\"progress\":100}");
        host.waitFor(() -> progress.getVisibility() == View.GONE);
    }

    @Test
    public void configIsKeptAndANewLanguageOrARestartRelaunchesTheApp() {
        startGame();
        assertEquals("1", CocosBridge.getConfig("music", "1"));
        CocosBridge.setConfig("music", "0");
        assertEquals("0", CocosBridge.getConfig("music", "1"));

        assertEquals(Locale.getDefault().getLanguage(), CocosBridge.getConfig("lang", ""));
        CocosBridge.setConfig("lang", "fr");
        host.waitFor(() -> relaunches() == 1);
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", CocosBridge.getConfig("lang", ""));

        CocosBridge.restartApp();
        host.waitFor(() -> relaunches() == 2);
    }

    private long relaunches() {
        return host.started.stream().filter(i -> (i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                && i.getComponent().getClassName().equals(LoginActivity.class.getName())).count();
    }

    @Test
    public void requestsReachTheServerAndErrorsComeBackAsCodeAndMessage() throws Exception {
        startGame();
        CocosBridge.request("{\"url\":\"" + StandInServer.BASE + "/tool/get_ip\",\"data\":{\"a\":1}}", "onPost");
        CocosBridge.request("{\"url\":\"" + StandInServer.BASE + "/tool/get_ip\",\"method\":\"GET\"}", "onGet");
        CocosBridge.request("{\"url\":\"" + StandInServer.BASE + "/no/such/path\"}", "onFail");

        assertEquals("127.0.0.1", argument(engineGets("onPost(")).getJSONObject("data").getString("ip"));
        assertEquals("127.0.0.1", argument(engineGets("onGet(")).getJSONObject("data").getString("ip"));
        JSONObject failure = argument(engineGets("onFail("));
        assertEquals(404, failure.getInt("code"));
        assertTrue(failure.has("message"));
    }

    @Test
    public void aLogFromTheGameIsStoredAsAnActRow() {
        startGame();
        CocosBridge.log("{\"type\":\"click\",\"materialid\":\"m7\",\"actentryid\":\"30009999\"}");
        AppActLogDao dao = AppActLogDao.getInstance(RuntimeEnvironment.getApplication());
        host.waitFor(() -> dao.queryLog(100).stream().anyMatch(r -> "30009999".equals(r.getActentryid())));
        AppActBean row = dao.queryLog(100).stream().filter(r -> "30009999".equals(r.getActentryid())).findFirst().get();
        assertEquals("m7", row.getMaterialid());
        assertEquals("click", row.getType());
    }

    @Test
    public void bannerAndFeedShowInTheirPlacesAndHide() {
        AppActivity game = startGame();
        host.waitFor(() -> CloudControl.showBannerAd && CloudControl.showFeedAd);
        CocosBridge.showAd("{\"style\":\"banner\",\"position\":\"game_banner\"}", "onBanner");
        CocosBridge.showAd("{\"style\":\"feed\",\"position\":\"game_feed\"}", "onFeed");
        assertTrue(engineGets("onBanner(").contains("\\\"code\\\":0"));
        assertTrue(engineGets("onFeed(").contains("\\\"code\\\":0"));
        FrameLayout banner = game.findViewById(R.id.banner_container);
        FrameLayout feed = game.findViewById(R.id.feed_container);
        assertTrue(banner.getChildCount() > 0 && feed.getChildCount() > 0);

        CocosBridge.hideBanner("{}");
        CocosBridge.hideFeedAd("{}");
        host.waitFor(() -> banner.getVisibility() == View.GONE && feed.getVisibility() == View.GONE);
        assertEquals(0, banner.getChildCount() + feed.getChildCount());
        // the hide calls name no callback: nothing calls the game back on the JSON text
        assertFalse(Host.engineReceived().stream().anyMatch(s -> s.startsWith("{")));
    }

    @Test
    public void logoutLeadsToTheLoginPageAndAnotherPlayerChangesTheUserInfo() {
        AppActivity game = startGame();
        String first = AccountManager.getInstance().getUid();
        Host.engineReceived().clear();

        CocosBridge.logout("{}");
        host.waitFor(() -> host.top() instanceof LoginActivity);
        host.logInOnTheAccountPage(newPlayer(), "secret12");
        host.waitFor(() -> host.top() == game);

        assertNotNull(AccountManager.getInstance().getUid());
        assertFalse(first.equals(AccountManager.getInstance().getUid()));
        engineGets("userInfoChange");
    }

    @Test
    public void theOlderBridgeFindsItsAsyncMethods() throws Exception {
        CocosBridgeHelper helper = new CocosBridgeHelper();
        helper.init(startGame().getLifecycle());
        assertEquals("success", new JSONObject(helper.postMessage("{\"method\":\"download\"}", 1)).getString("message"));
    }
}
