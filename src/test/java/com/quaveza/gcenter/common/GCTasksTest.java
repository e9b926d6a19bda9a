package com.quaveza.gcenter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iclicash.advlib.ui.front.InciteADActivity;
import com.quaveza.gcenter.base.activity.ProxyActivity;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.platform.PlatformFactory;
import com.quaveza.gcenter.common.platform.QtrBridge;
import com.quaveza.gcenter.common.task.base.IGCoinDialog;
import com.quaveza.gcenter.common.task.cards.CardTaskDialog;
import com.quaveza.gcenter.common.task.cards.CardsTaskDialog;
import com.quaveza.gcenter.login.dialogs.TestLoginDialog;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.interfaces.IAuthCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GCTasksTest extends GcSdkTestBase {
    private static final String CARDS = "ig://com.ig.game?class=dialog_cards";
    private static final String COUPON = "ig://com.ig.game?class=activity_coupon&coupon_key=ck-1";

    private void startAs(String account) {
        serverApp().getAsJsonObject("ad_config").addProperty("extra", "{\"turnover_open_slotid\":\"slot-box-01\","
                + "\"experiment-video-dsp\":[{\"index\":\"task_cards_reward_video\",\"abValue2slotId\":[{\"slotId\":\"slot-video-cards\"}]}],"
                + "\"small_amount_withdraw\":\"{\\\"adslotid\\\":\\\"slot-ka-001\\\"}\"}");
        start(params(APP_ID).build());
        GCenterSDK.getInstance().login();
        logInOnTheAccountPage(account, "secret12");
    }

    /** Opens the cards, flips card i and waits for its task dialog. */
    private Dialog flip(int i) {
        GCenterSDK.getInstance().openPage(activity, CARDS);
        Dialog cards = ShadowDialog.getLatestDialog();
        assertTrue(cards instanceof CardsTaskDialog);
        ViewGroup root = (ViewGroup) ((ViewGroup) ((ViewGroup) cards.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        View card = ((ViewGroup) root.getChildAt(1)).getChildAt(i);
        waitFor(() -> text(card, "") != null && !text(card, "").getText().toString().isEmpty());
        // the card is still closed: its front, with the coins, is hidden
        assertEquals(0f, ((ViewGroup) card).getChildAt(1).getAlpha(), 0f);
        card.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CardTaskDialog);
        return cards;
    }

    /** Taps the task row of the card's dialog (the row that holds its title). */
    private static void startTask(String title) {
        ((View) text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title).getParent().getParent()).performClick();
    }

    /** Waits for the coins dialog, checks the coins and taps its button. */
    private void takeCoins(String coins) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof IGCoinDialog);
        Dialog coinDialog = ShadowDialog.getLatestDialog();
        assertEquals(coins, ((TextView) coinDialog.findViewById(R.id.tv_cd_content)).getText().toString());
        coinDialog.findViewById(R.id.tv_cd_positive_button).performClick();
    }

    @Test
    public void aFlippedBoxAdCardPaysItsCoinsAndTheCardsAreDoneForTheDay() {
        startAs("cards-box");
        Dialog cards = flip(0);
        Dialog task = ShadowDialog.getLatestDialog();
        waitFor(() -> text(task.getWindow().getDecorView(), "Ad slot-box-01") != null);
        text(task.getWindow().getDecorView(), "Ad slot-box-01").performClick();

        takeCoins("50");
        assertFalse(task.isShowing());
        assertFalse(cards.isShowing());

        GCenterSDK.getInstance().openPage(activity, CARDS);
        assertEquals(7004, (int) calls.business.get(0));
    }

    @Test
    public void theVideoCardPaysOnAFullVideoAndTheKaCardWhenItsPageCompletes() {
        startAs("cards-video");
        Dialog task = flip(1);
        startTask("看视频领金币");
        takeCoins("100");
        assertFalse(task.isShowing());

        GCenterSDK.getInstance().logout();
        GCenterSDK.getInstance().login();
        logInOnTheAccountPage("cards-ka", "secret12");
        flip(2);
        startTask("体验应用领金币");
        Intent page = shadowOf(activity).getNextStartedActivity();
        controller.pause();
        Robolectric.buildActivity(InciteADActivity.class, page).setup().pause().stop().destroy();
        controller.resume();
        takeCoins("150");
    }

    @Test
    public void theCardsSendALoggedOutUserToTheLoginPage() {
        start(params(APP_ID).build());
        GCenterSDK.getInstance().openPage(activity, CARDS);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TestLoginDialog);
    }

    /** Records the amounts the withdraw page asks to authorise. */
    private List<Integer> authorised() throws Exception {
        List<Integer> amounts = new ArrayList<>();
        Field bridge = PlatformFactory.class.getDeclaredField("qtrBridge");
        bridge.setAccessible(true);
        bridge.set(PlatformFactory.get(), new QtrBridge() {
            @Override
            public void authWithdraw(Activity activity, int type, int amount, IAuthCallback callback) {
                amounts.add(amount);
                super.authWithdraw(activity, type, amount, callback);
            }
        });
        return amounts;
    }

    private Activity openCoupon() {
        GCenterSDK.getInstance().openPage(activity, COUPON);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("ck-1", page.getStringExtra("coupon_key"));
        Activity coupon = Robolectric.buildActivity(ProxyActivity.class, page).setup().get();
        waitFor(() -> ((ViewGroup) coupon.findViewById(R.id.layout_coupon_sells)).getChildCount() > 0);
        return coupon;
    }

    private static View groupSell(Activity coupon, int id) {
        return ((ViewGroup) coupon.findViewById(R.id.layout_coupon_sells)).getChildAt(0).findViewById(id);
    }

    /** Taps withdraw and returns the dialog that answers it. */
    private Dialog withdraw(Activity coupon) {
        Dialog before = ShadowDialog.getLatestDialog();
        coupon.findViewById(R.id.btn_withdraw).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void theCouponPageShowsTheBalanceAndWithdrawsADayOfAGroupSellForItsExactCents() throws Exception {
        startAs("coupon-ok");
        List<Integer> amounts = authorised();
        Activity coupon = openCoupon();
        assertEquals("我的提现券：3枚", ((TextView) coupon.findViewById(R.id.myCoupon)).getText().toString());
        assertEquals("0.3元", ((TextView) coupon.findViewById(R.id.point3Sell).findViewById(R.id.coupon_value)).getText().toString());

        groupSell(coupon, R.id.coupon_sell_1).performClick();
        ViewGroup days = coupon.findViewById(R.id.layout_withdraw_horizontal);
        assertEquals(3, days.getChildCount());
        Dialog answer = withdraw(coupon);

        assertEquals(210, (int) amounts.get(0));
        assertEquals("提现成功", text(answer, R.id.dt_text_title));
        assertEquals("预计明天到账2.1元", text(answer, R.id.dt_text_desc));

        coupon.findViewById(R.id.btn_coupon).performClick();
        assertTrue(shadowOf(coupon).getNextStartedActivity().getData().toString().contains("InciteADActivity"));
    }

    @Test
    public void aWithdrawShortOfCouponsShowsWhatIsMissingAndAnExpiredLoginGoesToTheGame() {
        startAs("coupon-short");
        Activity coupon = openCoupon();
        groupSell(coupon, R.id.coupon_sell_2).performClick();
        Dialog answer = withdraw(coupon);

        assertEquals("已获3枚提现券", text(answer, R.id.coupons));
        assertEquals("还差2枚提现券", text(answer, R.id.left_coupons));
        assertEquals(5, ((ProgressBar) answer.findViewById(R.id.progressBar)).getMax());

        GCUserInfoManager.get().setGToken("expired");
        coupon.findViewById(R.id.btn_withdraw).performClick();
        waitFor(() -> calls.login.contains(3006));
    }
}
