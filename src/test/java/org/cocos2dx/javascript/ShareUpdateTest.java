package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.game.R;

import org.cocos2dx.javascript.biz.ShareDialogSimple;
import org.cocos2dx.javascript.biz.ShareSaveDialog;
import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.update.AppUpdateDialog;
import org.cocos2dx.javascript.update.UpdateManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.AppRoutes;
import server.StandInServer;

/** Sharing from the game (CocosBridge.onShare) and the app's update (navigateTo "update"). */
@RunWith(RobolectricTestRunner.class)
public class ShareUpdateTest extends AppTestBase {

    @Test
    public void aNormalShareGoesToTheSdkAndFallsBackToTheShareLibrary() {
        startGame();
        CocosBridge.onShare("{\"type\":\"normal\",\"url\":\"https://game.example/s\",\"title\":\"来玩\",\"content\":\"一起合成\"}", "onShare");
        host.waitFor(() -> Host.dialog() instanceof ShareDialogSimple);
        Host.dialog().findViewById(R.id.weixin_lay).performClick();
        host.waitFor(() -> "WeChat is not installed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Host.dialog() instanceof ShareDialogSimple);
    }

    @Test
    public void anInvitationCardCarriesTheInviteLinkAsQrCodeAndSavesOrCopiesIt() throws Exception {
        startGame();
        CocosBridge.onShare("{\"type\":\"invitation\",\"url\":\"https://game.example/invite\",\"title\":\"来合成\"}", "onShare");
        host.waitFor(() -> Host.dialog() instanceof ShareSaveDialog);
        Dialog card = Host.dialog();
        assertEquals(AccountManager.getInstance().getAccountInfo().getNickName(), ((TextView) card.findViewById(R.id.user_name_tv)).getText().toString());
        assertEquals("来合成", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        String link = qr(((ImageView) card.findViewById(R.id.user_invite_code_iv)));
        assertTrue(link, link.startsWith("https://game.example/invite?inviteCode=" + AccountManager.getInstance().getAccountInfo().getInvite_code()));
        assertTrue(link, link.contains("appLinkHost=invite.lanrorex.example"));

        card.findViewById(R.id.rb_qr_code).performClick();
        host.waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card.findViewById(R.id.rb_qr_code).performClick();
        host.waitFor(() -> "您还未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).list().length);

        card.findViewById(R.id.rb_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static String qr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theGameAsksForTheUpdateAndAnOptionalOneCanBeDeclined() {
        startGame();
        long checking = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WProgressDialogWithNoBg).count();
        CocosBridge.navigateTo("{\"page\":\"update\"}");
        host.waitFor(() -> Host.dialog() instanceof AppUpdateDialog);
        assertTrue(ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WProgressDialogWithNoBg).count() > checking);
        Dialog offer = Host.dialog();
        assertEquals("Game 1.1.0", ((TextView) offer.findViewById(R.id.new_version_name_tv)).getText().toString());
        assertEquals("新关卡上线", ((TextView) offer.findViewById(R.id.update_des_tv)).getText().toString());

        offer.findViewById(R.id.iv_close).performClick();
        host.waitFor(() -> !offer.isShowing());
    }

    @Test
    public void aForcedUpdateDownloadsTheApkAndHandsItToTheInstaller() {
        AppRoutes.RELEASE.addProperty("up_type", 2);
        try {
            AppActivity game = startGame();
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            AppActivity.update(false);
            host.waitFor(() -> Host.dialog() instanceof AppUpdateDialog);
            assertEquals(View.GONE, Host.dialog().findViewById(R.id.iv_close).getVisibility());

            Host.dialog().findViewById(R.id.update_bt).performClick();
            TextView progress = Host.dialog().findViewById(R.id.xiazaijindu);
            host.waitFor(() -> host.started.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
            Intent install = host.started.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).findFirst().get();
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.lanrorex.game.FileProvider", install.getData().getAuthority());
            File apk = new File(install.getData().getPath().substring("/root".length()));
            assertTrue(apk.getName().equals("game.apk") && apk.length() > 0);
            assertEquals("100%", progress.getText().toString());
            assertTrue(game.isFinishing());
        } finally {
            AppRoutes.RELEASE.addProperty("up_type", 1);
        }
    }

    @Test
    public void aFailedDownloadSaysSo() {
        AppActivity game = startGame();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new UpdateManager(game, game, StandInServer.BASE + "/download/missing.apk", "1.1.0");
        host.waitFor(() -> "下载失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutANewerReleaseOnlyAManualCheckSaysSo() {
        AppRoutes.RELEASE.addProperty("version_int", 1);
        try {
            startGame();
            int since = StandInServer.LOG.size();
            AppActivity.update(false);
            host.waitFor(() -> sent(since, "/android/index") != null);
            host.waitFor(() -> true);
            assertFalse(String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已是最新版本"));

            CocosBridge.navigateTo("{\"page\":\"update\"}");
            host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("已是最新版本"));
            assertFalse(Host.dialog() instanceof WProgressDialogWithNoBg);
        } finally {
            AppRoutes.RELEASE.addProperty("version_int", 2);
        }
    }
}
