package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.garrarel.analytics.GrowthAnalytics;
import com.garrarel.analytics.util.SharedPrefs;
import com.google.gson.JsonObject;
import com.lanrorex.game.R;
import com.mob.MobSDK;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.quaveza.gcenter.login.dialogs.TestLoginDialog;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.javascript.biz.AgreePrivacyDialog;
import org.cocos2dx.javascript.biz.AgreePrivacyDialogNew;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.h5.WebPageActivityApp;
import org.cocos2dx.javascript.invite.SceneHelper;
import org.cocos2dx.javascript.stats.applog.db.AppBtnLogDao;
import org.cocos2dx.javascript.stats.applog.db.AppOnlineLogDao;
import org.cocos2dx.javascript.stats.applog.logger.AppBtnLogger;
import org.cocos2dx.javascript.stats.applog.logger.AppOnlineLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Privacy consent, the statistics loggers, and invite links. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyStatsInviteTest extends AppTestBase {

    @Test
    public void umengAndMobStartOnlyOnceThePlayerAcceptsTheAgreement() {
        UMConfigure.sAppkey = null;
        MobSDK.policyGranted = null;
        // the Application has started: on a fresh install nothing is accepted yet
        assertNull(UMConfigure.sAppkey);
        assertNull(MobSDK.policyGranted);

        host.launch();
        host.waitFor(() -> Host.dialog() instanceof TestLoginDialog);
        assertEquals("umeng-appkey-lrgame", UMConfigure.sAppkey);
        assertTrue(MobSDK.policyGranted);
    }

    /** The growth events (the SDK reports the login) go to the collector the settings name; sent ones are cleared. */
    @Test
    public void theLoginReachesTheGrowthCollectorAndSentEventsAreCleared() {
        startGame();
        int served = StandInServer.LOG.size();
        GrowthAnalytics.getInstance().flush();

        host.waitFor(() -> sent(served, "/api/v1/jgb") != null);
        JsonObject batch = sent(served, "/api/v1/jgb");
        assertEquals("lrgame", batch.get("app_key").getAsString());
        assertTrue(batch.get("event").toString().contains("\"event_id\":100200200"));
        host.waitFor(() -> ((List<?>) SharedPrefs.getObject("sp_event_list")).isEmpty());
    }

    @Test
    public void thePrivacyDialogsOpenThePolicyPagesAndTakeTheAnswer() {
        AppActivity game = startGame();
        List<String> answers = new ArrayList<>();
        AgreePrivacyDialog dialog = new AgreePrivacyDialog(game, R.style.dialog, "用户协议与隐私政策");
        dialog.setYesOnclickListener("同意", () -> answers.add("yes"));
        dialog.setNoOnclickListener("不同意", () -> answers.add("no"));
        dialog.show();
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.selfdg_yes)).getText().toString());
        tapLink(dialog.findViewById(R.id.selfdg_mesg), 0);
        host.waitFor(() -> host.top() instanceof WebPageActivityApp);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/ua.html"));
        host.top().finish();
        host.waitFor(() -> host.top() == game);
        dialog.findViewById(R.id.selfdg_no).performClick();
        dialog.findViewById(R.id.selfdg_yes).performClick();
        assertEquals(List.of("no", "yes"), answers);
        dialog.dismiss();

        AgreePrivacyDialogNew checked = new AgreePrivacyDialogNew(game, R.style.dialog);
        checked.setConfirmOnclickListener(v -> answers.add("accept"));
        checked.setCancelOnclickListener(v -> answers.add("decline"));
        checked.show();
        TextView check = checked.findViewById(R.id.check_tv);
        tapLink(check, 2);
        host.waitFor(() -> host.top() instanceof WebPageActivityApp);
        assertTrue(host.top().getIntent().getStringExtra("url").endsWith("/pp.html"));
        host.top().finish();
        host.waitFor(() -> host.top() == game);
        tapLink(check, 0);
        checked.findViewById(R.id.confirm_iv).performClick();
        host.waitFor(() -> "请先同意《用户协议》和《隐私政策》".equals(ShadowToast.getTextOfLatestToast()));
        checked.findViewById(R.id.cancel_iv).performClick();
        assertEquals(List.of("no", "yes", "decline"), answers);
        assertFalse(checked.isShowing());
    }

    /** Taps the link (clickable span) of that index in the text, as a player would. */
    private static void tapLink(TextView view, int index) {
        Spanned text = (Spanned) view.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(view);
    }

    @Test
    public void buttonAndOnlineRowsAreKeptAndActionAndOnlineRowsAreSentInBatches() {
        startGame();
        AppBtnLogger.click("btn_sign", "day1");
        AppOnlineLogger.online("game", "", 120);
        AppBtnLogDao buttons = AppBtnLogDao.getInstance(RuntimeEnvironment.getApplication());
        AppOnlineLogDao online = AppOnlineLogDao.getInstance(RuntimeEnvironment.getApplication());
        host.waitFor(() -> buttons.queryLog(100).toString().contains("btn_sign\\tday1")
                && online.queryLog(100).stream().anyMatch(r -> "game".equals(r.getPageid()) && "120".equals(r.getOnlinetime())));

        int since = StandInServer.LOG.size();
        for (int i = 0; i < 10; i++) {
            CocosBridge.log("{\"type\":\"click\",\"materialid\":\"m1\",\"actentryid\":\"30000500\"}");
            AppOnlineLogger.online("page" + i, "", i);
        }
        host.waitFor(() -> sent(since, "/log/app/activity/add/batch") != null && sent(since, "/log/app/onlinetime/add/batch") != null);
        assertTrue(sent(since, "/log/app/activity/add/batch").getAsJsonArray("data").toString().contains("30000500"));
        assertEquals(10, sent(since, "/log/app/onlinetime/add/batch").getAsJsonArray("data").size());
        host.waitFor(() -> online.queryLogNumber() == 1);
    }

    @Test
    public void aReturnFromTheBackgroundReportsAWarmStart() {
        startGame();
        int since = StandInServer.LOG.size();
        host.leaveAndReturn();
        host.leaveAndReturn();
        host.waitFor(() -> StandInServer.LOG.subList(since, StandInServer.LOG.size()).stream()
                .filter(r -> r.path.equals("/channel/app_start")).count() == 2);
        JsonObject last = StandInServer.LOG.subList(since, StandInServer.LOG.size()).stream()
                .filter(r -> r.path.equals("/channel/app_start")).reduce((a, b) -> b).get().params;
        assertEquals(1, last.get("start_way").getAsInt());
    }

    @Test
    public void anInviteLinkSendsItsCodeWithTheNextLogin() {
        startGame();
        int since = StandInServer.LOG.size();
        Scene scene = new Scene();
        scene.params.put(SceneHelper.URL_PARAM_INVITE_CODE, "INV42");
        scene.params.put(SceneHelper.URL_PARAM_FROM, "share");
        try {
            // the link service tells the app the link's scene
            MobLink.getRestoreSceneListener().notFoundScene(scene);
            host.waitFor(() -> sent(since, "/login/auto_by_token") != null);
            assertEquals("INV42", sent(since, "/login/auto_by_token").get("invite_code").getAsString());
            assertEquals("share", sent(since, "/login/auto_by_token").get("from").getAsString());
        } finally {
            SceneHelper.clear();
        }
    }
}
