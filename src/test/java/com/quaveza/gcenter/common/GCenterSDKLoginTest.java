package com.quaveza.gcenter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.norvarel.open.qbase.account.UserInfoManager;
import com.norvarel.open.qbase.account.UserInfoModel;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.view.GCenterAlterDialog;
import com.quaveza.gcenter.login.dialogs.TestLoginDialog;
import com.quaveza.gcenter.sdk.GCenterSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GCenterSDKLoginTest extends GcSdkTestBase {

    @Before
    public void startSdk() {
        start(params(APP_ID).build());
    }

    @Test
    public void loginGoesFromTheAccountPageThroughTokenGTokenAndTicketTo3000() {
        GCenterSDK.getInstance().login();
        Dialog page = logInOnTheAccountPage("player-one", "secret12");

        assertEquals(3000, (int) calls.login.get(calls.login.size() - 1));
        assertNotNull(calls.user.ticket);
        assertEquals(32, calls.user.ticket.length());
        assertEquals("1", calls.user.ext.get("loginType"));
        assertTrue(GCUserInfoManager.get().isLogin());
        assertFalse(page.isShowing());
    }

    @Test
    public void aTestAccountIsGivenItsOpenIdInsteadOfTheTicket() {
        GCenterSDK.getInstance().testLogin();
        logInOnTheAccountPage("tester-one", "secret12");

        assertEquals(3000, (int) calls.login.get(calls.login.size() - 1));
        assertEquals(32, calls.user.uid.length());
        assertEquals("", calls.user.ticket);
    }

    @Test
    public void anExpiredTokenIsDroppedAndTheLoginPageOpensAgain() {
        UserInfoModel stale = new UserInfoModel();
        stale.setMemberId("100999");
        stale.setToken("token-the-server-never-gave");
        UserInfoManager.updateUserInfo(stale);

        GCenterSDK.getInstance().login();
        waitFor(() -> calls.login.contains(-10001));

        assertFalse(UserInfoManager.hasLogin());
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TestLoginDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutAnswers4000AndForgetsTheUser() {
        GCenterSDK.getInstance().login();
        logInOnTheAccountPage("player-two", "secret12");

        GCenterSDK.getInstance().logout();
        waitFor(() -> !calls.logout.isEmpty());

        assertEquals(4000, (int) calls.logout.get(0));
        assertFalse(GCUserInfoManager.get().isLogin());
        assertFalse(UserInfoManager.hasLogin());
    }

    @Test
    public void theExitDialogLeavesWith5000AndStaysWith5001() {
        GCenterSDK.getInstance().exitGame();
        Dialog dialog = exitDialog();
        dialog.findViewById(com.quaveza.gcenter.common.R.id.gc_dlg_bt_ok).performClick();
        waitFor(() -> !calls.exit.isEmpty());
        assertEquals(5001, (int) calls.exit.get(0));

        GCenterSDK.getInstance().exitGame();
        exitDialog().findViewById(com.quaveza.gcenter.common.R.id.gc_dlg_bt_no).performClick();
        waitFor(() -> calls.exit.size() == 2);
        assertEquals(5000, (int) calls.exit.get(1));
    }

    private Dialog exitDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GCenterAlterDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
