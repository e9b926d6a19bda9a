package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.game.R;
import com.quaveza.gcenter.sdk.GCenterSDK;

import org.cocos2dx.javascript.biz.MyDialog;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.h5.WebPageActivityApp;
import org.cocos2dx.javascript.route.Navigator;
import org.cocos2dx.javascript.stats.applog.db.AppActLogDao;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

import server.StandInServer;

/** The app's H5 page (WebPageActivityApp), the calls its pages make, and the app's routes. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends AppTestBase {
    private static final String BASE = StandInServer.BASE;

    private WebPageActivityApp opened(Runnable open) {
        Activity before = host.top();
        open.run();
        host.waitFor(() -> host.top() != before && host.top() instanceof WebPageActivityApp);
        return (WebPageActivityApp) host.top();
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.h5_webview));
    }

    private static TitleBar bar(Activity page) {
        return page.findViewById(R.id.web_title_bar);
    }

    @Test
    public void theGameOpensAPageWithItsTitleAndAFailedLoadShowsTheErrorViewThatRetries() {
        startGame();
        WebPageActivityApp page = opened(() -> CocosBridge.navigateTo(
                "{\"page\":\"webPage\",\"data\":{\"url\":\"" + BASE + "/h5/event\",\"title\":\"活动\"}}"));
        assertEquals("活动", bar(page).getTitleView().getText().toString());
        assertEquals(View.VISIBLE, bar(page).getVisibility());
        assertEquals(BASE + "/h5/event", web(page).getLastLoadedUrl());
        assertTrue(Host.dialog() instanceof WProgressDialogWithNoBg);

        // the web engine fails to load the page, then ends the load
        WebView view = page.findViewById(R.id.h5_webview);
        web(page).getWebViewClient().onReceivedError(view, mainFrame(BASE + "/h5/event"), null);
        web(page).getWebViewClient().onPageFinished(view, BASE + "/h5/event");
        View error = page.findViewById(R.id.ll_empty);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(Host.dialog() instanceof WProgressDialogWithNoBg);

        error.findViewById(R.id.tv_reset).performClick();
        assertEquals(1, web(page).getReloadInvocations());
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void thePagesCallsReachThePageTheAppAndTheGame() throws Exception {
        startGame();
        WebPageActivityApp page = opened(() -> Navigator.gotoWebPageActivity("商城", "", BASE + "/h5/shop", ""));
        H5WebView.Bridge bridge = (H5WebView.Bridge) web(page).getJavascriptInterface("_dsbridge");

        bridge.call("webpage.setTitleBar", "{\"data\":{\"title\":{\"text\":\"金币商城\",\"color\":\"#FF0000\"}}}");
        host.waitFor(() -> bar(page).getTitleView().getText().toString().equals("金币商城"));
        assertEquals(Color.RED, bar(page).getTitleView().getCurrentTextColor());
        bridge.call("webpage.setTitleBar", "{\"data\":{\"display\":false}}");
        host.waitFor(() -> bar(page).getVisibility() == View.GONE);

        assertTrue(data(bridge.call("zz.getQttParams", "{\"data\":{}}")).has("tk"));
        assertTrue(data(bridge.call("zz.getCloudControl", "{\"data\":{}}")).getString("cacheData").contains("showBannerAd"));
        bridge.call("zz.sendGameEvent", "{\"data\":{\"method\":\"pageCoins\",\"data\":\"{\\\"coins\\\":5}\"}}");
        assertTrue(engineGets("pageCoins").contains("coins"));
        bridge.call("zz.log", "{\"data\":{\"actentryid\":\"30004321\",\"actid\":\"7\",\"materialid\":\"m9\",\"type\":\"click\"}}");
        AppActLogDao dao = AppActLogDao.getInstance(RuntimeEnvironment.getApplication());
        host.waitFor(() -> dao.queryLog(100).stream().anyMatch(r -> "30004321".equals(r.getActentryid()) && "m9".equals(r.getMaterialid())));

        // a reward video the page asks for answers the page's callback
        bridge.call("zz.showAd", "{\"data\":{\"style\":\"rewardVideo\",\"position\":\"h5_video\"},\"_dscbstub\":\"onVideo\"}");
        host.waitFor(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).contains("onVideo"));
        assertTrue(web(page).getLastEvaluatedJavascript().contains("\"code\":0"));

        WebPageActivityApp next = opened(() -> bridge.call("zz.redirectTo",
                "{\"data\":{\"page\":\"webPage\",\"params\":{\"url\":\"" + BASE + "/h5/next?titlebar=false\",\"title\":\"下一页\"}}}"));
        assertEquals("下一页", bar(next).getTitleView().getText().toString());
        assertEquals(View.GONE, bar(next).getVisibility());

        ((H5WebView.Bridge) web(next).getJavascriptInterface("_dsbridge")).call("webpage.closePage", "{\"data\":{}}");
        host.waitFor(() -> host.top() == page);
    }

    /** The base API (H5JsApi) in the default namespace, and the page's show and hide. */
    @Test
    public void aPageUsesTheBaseApiAndHearsItIsShownAndHidden() {
        startGame();
        WebPageActivityApp page = opened(() -> Navigator.gotoWebPageActivity("商城", "", BASE + "/h5/shop", ""));
        host.waitFor(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).contains("window[\"onShow\"]"));
        H5WebView.Bridge bridge = (H5WebView.Bridge) web(page).getJavascriptInterface("_dsbridge");

        bridge.call("showToast", "{\"data\":{\"title\":\"已复制\"}}");
        assertEquals("已复制", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        opened(() -> Navigator.gotoWebPageActivity("下一页", "", BASE + "/h5/next", ""));
        host.waitFor(() -> String.valueOf(web(page).getLastEvaluatedJavascript()).contains("window[\"onHide\"]"));
    }

    @Test
    public void eachRouteOpensItsScreen() {
        AppActivity game = startGame();
        assertTrue(opened(Navigator::gotoPolicyPage).getIntent().getStringExtra("url").endsWith("/ua.html"));
        assertEquals("隐私政策", bar(opened(Navigator::gotoPrivacyPage)).getTitleView().getText().toString());
        Navigator.gotoGamePage(false);
        host.waitFor(() -> host.top() == game);
        assertEquals(1, host.started.stream().filter(i -> i.getComponent().getClassName().equals(AppActivity.class.getName())).count());

        Navigator.gotoADPage();
        host.waitFor(() -> host.top() instanceof ADActivity);
        host.waitFor(() -> host.top() == game);

        CocosBridge.navigateTo("{\"page\":\"my\"}");
        host.waitFor(() -> Host.dialog() instanceof MyDialog);
        MyDialog my = (MyDialog) Host.dialog();
        assertEquals("ID: " + AccountManager.getInstance().getUid(), ((TextView) my.findViewById(R.id.my_uid_tv)).getText().toString());
        assertTrue(opened(() -> my.findViewById(R.id.my_agreement_tv).performClick()).getIntent().getStringExtra("url").endsWith("/ua.html"));
        my.findViewById(R.id.my_close_iv).performClick();
        AppActLogDao dao = AppActLogDao.getInstance(RuntimeEnvironment.getApplication());
        host.waitFor(() -> dao.queryLog(100).stream().filter(r -> "50000016".equals(r.getActentryid())).count() == 2);

        Navigator.gotoLoginActivity();
        host.waitFor(() -> host.started.stream().anyMatch(i -> i.getComponent().getClassName().equals(LoginActivity.class.getName())));
    }

    @Test
    public void theGameCentresPagesOpenInTheAppsWebPage() {
        startGame();
        WebPageActivityApp page = opened(() -> GCenterSDK.getInstance().openFeedBackPage());
        assertTrue(web(page).getLastLoadedUrl().contains("/h5/feedback"));
    }

    /** The "data" text of a bridge call's answer, as JSON. */
    private static JSONObject data(String answer) throws Exception {
        return new JSONObject(new JSONObject(answer).getString("data"));
    }

    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }
}
