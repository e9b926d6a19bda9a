package com.quaveza.gcenter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.norvarel.bridge.Const;
import com.norvarel.qu.open.IH5LocaleBridge;
import com.norvarel.qu.open.QApp;
import com.quaveza.gcenter.common.bate.GCGodModelDialog;
import com.quaveza.gcenter.common.notice.GCNoticeDialog;
import com.quaveza.gcenter.common.view.SplashAdView;
import com.quaveza.gcenter.common.view.UserLabelDialog;
import com.quaveza.gcenter.common.view.user_label.model.Answer;
import com.quaveza.gcenter.common.view.user_label.model.Question;
import com.quaveza.gcenter.common.view.user_label.model.QuestionAndAnswerBean;
import com.quaveza.gcenter.login.dialogs.PwdSetDialog;
import com.quaveza.gcenter.login.dialogs.TestLoginDialog;
import com.quaveza.gcenter.login.helper.LoginHelper;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.interfaces.IGCViewStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.GameCenterRoutes;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GCScreensTest extends GcSdkTestBase {

    private void loggedIn(String account) {
        start(params(APP_ID).build());
        GCenterSDK.getInstance().login();
        logInOnTheAccountPage(account, "secret12");
    }

    @Test
    public void afterLoginTheNoticesShowHighestPriorityFirstAndTheirImageOpensTheLink() {
        serverApp().add("notices", JsonParser.parseString("[{\"id\":71,\"mLink\":\"http://localhost:18080/n/71\",\"mPriority\":1},"
                + "{\"id\":72,\"mLink\":\"http://localhost:18080/n/72\",\"mPriority\":5}]"));
        loggedIn("notice-reader");
        QApp.init(app, (IH5LocaleBridge) engine -> GCenterSDKAdTest.WebPage.class, "native-1");
        waitFor(() -> GameCenterRoutes.NOTICES_SHOWN.containsKey("72"));
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first instanceof GCNoticeDialog);

        first.findViewById(R.id.imv_notice_bg).performClick();
        assertEquals("http://localhost:18080/n/72", shadowOf(activity).getNextStartedActivity().getStringExtra(Const.WEBVIEW_URL));
        assertTrue(first.isShowing());
        first.findViewById(R.id.imv_notice_close).performClick();
        waitFor(() -> GameCenterRoutes.NOTICES_SHOWN.containsKey("71"));
        assertFalse(first.isShowing());
    }

    @Test
    public void theLabelQuestionnaireConfirmsOnlyWhenEveryQuestionIsAnsweredAndCanBeSkipped() {
        start(params(APP_ID).build());
        ArrayList<Question> questions = new ArrayList<>();
        for (String q : new String[]{"sex", "age"}) {
            Question question = new Question(q, q + "?");
            question.answers.add(new Answer(q, q + "-1", q + " one"));
            question.answers.add(new Answer(q, q + "-2", q + " two"));
            questions.add(question);
        }
        UserLabelDialog dialog = new UserLabelDialog(activity, "", questions);
        List<QuestionAndAnswerBean> confirmed = new ArrayList<>();
        List<Boolean> skipped = new ArrayList<>();
        dialog.setConfirmCallback((code, answers) -> confirmed.addAll(answers));
        dialog.setSkipCallback((code, skip) -> skipped.add(skip));
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        TextView confirm = dialog.findViewById(R.id.btn_confirm);

        text(root, "sex two").performClick();
        assertFalse(confirm.isEnabled());
        text(root, "age one").performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals("sex-2", confirmed.get(0).answerId);
        assertEquals("age-1", confirmed.get(1).answerId);

        dialog.findViewById(R.id.tv_skip).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(true, skipped.get(0));
    }

    @Test
    public void thePasswordSetAfterLoginIsTheOneTheAccountLogsInWith() {
        loggedIn("pwd-setter");
        PwdSetDialog dialog = new PwdSetDialog(activity);
        dialog.show();
        EditText pwd = dialog.findViewById(com.quaveza.gcenter.login.R.id.view_pwd);
        View confirm = dialog.findViewById(com.quaveza.gcenter.login.R.id.btn_confirm);
        int asked = StandInServer.LOG.size();
        pwd.setText("short");
        confirm.performClick();
        assertEquals("密码需为6-20位字母或数字", ShadowToast.getTextOfLatestToast());
        assertEquals(asked, StandInServer.LOG.size());

        pwd.setText("newSecret9");
        confirm.performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());

        GCenterSDK.getInstance().logout();
        GCenterSDK.getInstance().login();
        int heard = calls.login.size();
        logInOnTheAccountPage("pwd-setter", "newSecret9");
        assertEquals(3000, (int) calls.login.get(heard));
    }

    @Test
    public void withoutWeChatTheWeChatLoginOpensTheAccountPageAndSaysWeChatIsMissing() {
        start(params(APP_ID).build());
        GCenterSDK.getInstance().forceLogin(activity, "force_wechat_login");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TestLoginDialog);

        LoginHelper.doWxLogin(activity);
        waitFor(() -> "未安装微信，请使用其他方式登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theTestPanelLogsInPlaysARewardVideoPaysAndLogsOut() {
        serverApp().getAsJsonObject("ad_config").addProperty("extra",
                "{\"experiment-video-dsp\":[{\"index\":\"test_gameCenter\",\"abValue2slotId\":[{\"slotId\":\"slot-video-test\"}]}]}");
        start(params(APP_ID).build());
        GCGodModelDialog panel = new GCGodModelDialog(activity);
        panel.show();

        panel.findViewById(R.id.bt_login).performClick();
        logInOnTheAccountPage("god-mode", "secret12");
        panel.findViewById(R.id.bt_video_ad).performClick();
        waitFor(() -> "广告-关闭".equals(ShadowToast.getTextOfLatestToast()));
        panel.findViewById(R.id.bt_pay).performClick();
        waitFor(() -> StandInServer.LOG.stream().anyMatch(r -> "/x/gapp/pay/order".equals(r.path) && "1".equals(r.param("amount"))));
        panel.findViewById(R.id.bt_logout).performClick();
        waitFor(() -> calls.logout.contains(4000));

        panel.findViewById(R.id.iv_close).performClick();
        assertFalse(panel.isShowing());
    }

    /**
     * The overlay times itself by the wall clock (the bar fills to 95% over process_bar_time, skip
     * shows after game_loading_time with the bar full, closing screen_ad_skip later), so the test
     * waits in real time.
     */
    @Test
    public void theSplashOverlayShowsSkipWithAFullBarAfterTheExposureTimeAndClosesItself() {
        serverApp().getAsJsonObject("ad_config").addProperty("screen_ad_slot", "slot-splash-9");
        serverApp().getAsJsonObject("ad_config").addProperty("game_loading_time", 2);
        serverApp().getAsJsonObject("ad_config").addProperty("screen_ad_skip", 1);
        start(params(APP_ID).build());
        List<String> heard = new ArrayList<>();
        IGCViewStateListener listener = new IGCViewStateListener() {
            @Override
            public void show(View view, String msg) {
                heard.add("show");
            }

            @Override
            public void hide(View view, String msg) {
                heard.add("hide");
            }
        };
        long shown = System.currentTimeMillis();
        GCenterSDK.getInstance().showSplashAd(activity, listener);
        ViewGroup content = activity.findViewById(android.R.id.content);
        SplashAdView splash = (SplashAdView) content.getChildAt(content.getChildCount() - 1);
        View bar = splash.findViewById(R.id.ad_splash_progress);
        View skip = splash.findViewById(R.id.ad_splash_close);
        assertEquals("show", heard.get(0));
        assertEquals(View.GONE, skip.getVisibility());

        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        assertTrue(System.currentTimeMillis() - shown >= 2000);
        assertEquals(splash.findViewById(R.id.ad_splash_progress_bg).getWidth(), bar.getLayoutParams().width);
        waitFor(() -> splash.getParent() == null);
        assertEquals("hide", heard.get(heard.size() - 1));

        GCenterSDK.getInstance().showSplashAd(activity, listener);
        assertEquals(splash, content.getChildAt(content.getChildCount() - 1));
        assertEquals(View.GONE, skip.getVisibility());
        waitFor(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        assertEquals(null, splash.getParent());
    }
}
