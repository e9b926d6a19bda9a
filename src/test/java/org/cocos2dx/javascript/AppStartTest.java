package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.quaveza.gcenter.login.dialogs.TestLoginDialog;

import org.cocos2dx.javascript.bridge.CocosBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void withoutAnAccountThePlayerLogsInOnTheSdkPageAndTheGameOpens() {
        Activity launcher = host.launch();
        assertTrue(launcher instanceof LoginActivity);
        host.logInOnTheAccountPage(newPlayer(), "secret12");
        host.waitFor(() -> host.top() instanceof AppActivity);

        assertTrue(AccountManager.getInstance().isUserLogin());
        assertTrue(launcher.isDestroyed());
        assertTrue(StandInServer.LOG.stream().anyMatch(r -> r.path.equals("/login/qtt")));
        engineGets("onAppShow");
    }

    @Test
    public void aSavedTokenLogsInByItselfAndTheGameOpensWithoutTheLoginPage() {
        startGame();
        host.finishAll();
        int served = StandInServer.LOG.size();

        host.launch();
        host.waitFor(() -> host.top() instanceof AppActivity);

        assertTrue(StandInServer.LOG.subList(served, StandInServer.LOG.size()).stream().anyMatch(r -> r.path.equals("/login/auto_by_token")));
        assertFalse(Host.dialog() instanceof TestLoginDialog);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLeadsToTheLoginPage() {
        UserInfoData stale = GsonUtils.fromJson("{\"login_token\":\"forgotten\",\"userinfo\":{\"uid\":\"42\"}}", UserInfoData.class);
        AccountManager.getInstance().saveAccountInfo(stale, 7);

        host.launch();
        host.waitFor(() -> Host.dialog() instanceof TestLoginDialog);
        assertFalse(host.started.stream().anyMatch(i -> i.getComponent().getClassName().equals(AppActivity.class.getName())));
    }

    @Test
    public void theGameHearsWhenThePlayerLeavesAndComesBack() {
        startGame();
        Host.engineReceived().clear();
        host.leaveAndReturn();

        String hide = engineGets("onAppHide");
        String show = engineGets("onAppShow");
        assertTrue(Host.engineReceived().indexOf(hide) < Host.engineReceived().indexOf(show));
    }

    /** The game page is the SDK's host page: each return to it checks the seven-day sign-in. */
    @Test
    public void theSevenDaySignInOpensOverTheGameWhenThePlayerReturns() {
        AppActivity game = startGame();
        int served = StandInServer.LOG.size();

        host.leaveAndReturn();
        host.waitFor(() -> Host.dialog() != null && Host.dialog().getOwnerActivity() == game);
        assertTrue(StandInServer.LOG.subList(served, StandInServer.LOG.size()).stream().anyMatch(r -> r.path.equals("/x/gapp/sign/info")));
        assertTrue(host.screen().contains("\"×2倍\"") && host.screen().contains("\"7天\""));
    }

    @Test
    public void thePlayerLoggingOutAndInAgainKeepsTheirAppAccount() {
        String player = newPlayer();
        host.launch();
        host.logInOnTheAccountPage(player, "secret12");
        host.waitFor(() -> host.top() instanceof AppActivity);
        String uid = AccountManager.getInstance().getUid();
        Host.engineReceived().clear();

        CocosBridge.logout("{}");
        host.logInOnTheAccountPage(player, "secret12");
        host.waitFor(() -> host.top() instanceof AppActivity && AccountManager.getInstance().isUserLogin());
        assertEquals(uid, AccountManager.getInstance().getUid());
        assertFalse(Host.engineReceived().stream().anyMatch(script -> script.contains("userInfoChange")));
    }

    @Test
    public void theGameHearsWhenTheNetworkGoesAndComes() {
        startGame();
        network(false);
        engineGets("networkDisconnected");
        network(true);
        engineGets("networkConnected");
    }

    /** Without an account a lost network coming back logs a visitor in first, and the game opens. */
    @Test
    public void withoutAnAccountTheReturningNetworkLogsAVisitorIn() {
        host.launch();
        host.waitFor(() -> Host.dialog() instanceof TestLoginDialog);
        network(false);
        network(true);

        host.waitFor(() -> host.top() instanceof AppActivity);
        assertTrue(AccountManager.getInstance().isVisitor());
        engineGets("networkConnected");
    }

    private void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = Shadow.extract(cm);
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.waitFor(() -> true);
    }
}
