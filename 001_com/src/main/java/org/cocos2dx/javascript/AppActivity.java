package org.cocos2dx.javascript;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.blankj.utilcode.util.BarUtils;
import com.lanrorex.basebiz.view.ILoadingDialog;
import com.lanrorex.game.R;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.ads.options.BannerAdOption;
import com.quaveza.gcenter.sdk.ads.options.FeedAdOption;
import com.quaveza.gcenter.sdk.interfaces.IAdBannerCallBack;
import com.quaveza.gcenter.sdk.interfaces.IAdDefaultCallBack;

import org.cocos2dx.javascript.bridge.CocosBridge;
import org.cocos2dx.javascript.bridge.bean.AdAttributeBean;
import org.cocos2dx.javascript.update.UpdateModel;
import org.cocos2dx.javascript.utils.ScreenUtils;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's page: the engine's activity with the app's layers over the game view (load progress,
 * banner and feed ads, the ad container, the background behind full-screen ads) and its loading
 * dialog. The bridge follows its lifecycle, and the game-centre SDK hears it as its host page.
 */
public class AppActivity extends Cocos2dxActivity implements LifecycleOwner, ILoadingDialog {

    public static AppActivity sInstance;

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final LoadingDialogHolder loadingDialog = new LoadingDialogHolder(this);
    private ProgressBar loadProgress;
    private FrameLayout bannerContainer;
    private FrameLayout feedContainer;
    private FrameLayout qttAdContainer;
    private View viewBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        getLayoutInflater().inflate(R.layout.activity_game, mFrameLayout, true);
        loadProgress = findViewById(R.id.game_load_progress);
        bannerContainer = findViewById(R.id.banner_container);
        feedContainer = findViewById(R.id.feed_container);
        qttAdContainer = findViewById(R.id.qtt_ad_container);
        viewBg = findViewById(R.id.view_bg);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        CocosBridge.start(getLifecycle());
        QttSDK.initQttSDK(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public static void update(boolean isClick) {
        new UpdateModel().checkUpdateAuto(isClick);
    }

    public void setGameLoadProgress(int progress) {
        loadProgress.setProgress(progress);
        loadProgress.setVisibility(progress >= loadProgress.getMax() ? View.GONE : View.VISIBLE);
    }

    public void showBanner(AdAttributeBean adAttributeBean, IAdBannerCallBack callBack) {
        BannerAdOption option = new BannerAdOption();
        option.index = adAttributeBean.posId;
        bannerContainer.setVisibility(View.VISIBLE);
        GCenterSDK.getInstance().showBannerAd(bannerContainer, option, callBack);
    }

    public void hideBanner() {
        hide(bannerContainer);
    }

    public void showFeedAd(AdAttributeBean adAttributeBean, IAdDefaultCallBack callBack) {
        FeedAdOption option = new FeedAdOption();
        option.index = adAttributeBean.posId;
        feedContainer.setVisibility(View.VISIBLE);
        GCenterSDK.getInstance().showFeedAd(feedContainer, option, callBack);
    }

    public void hideFeedAd() {
        hide(feedContainer);
    }

    /** The game never gets a min banner (showAd answers failure), so there is none to hide. */
    public void hideMinBanner() {
    }

    /** The game never gets a float icon ad (showAd answers failure), so there is none to hide. */
    public void hideFloatIconAd() {
    }

    private void hide(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public ViewGroup getQttAdContainer() {
        return qttAdContainer;
    }

    /** A band of the colour behind the status bar (on notched screens), while a full-screen ad shows. */
    public void showViewBg(@ColorInt int color, int extraHeight) {
        if (ScreenUtils.hasNotchInScreen(this)) {
            ViewGroup.LayoutParams lp = viewBg.getLayoutParams();
            lp.height = BarUtils.getStatusBarHeight() + extraHeight;
            viewBg.setLayoutParams(lp);
            viewBg.setBackgroundColor(color);
            viewBg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelable, long delayMilliSeconds, long timeOutMilliSeconds,
                                  DialogInterface.OnDismissListener dismissListener) {
        loadingDialog.showLoadingDialog(message, cancelable, delayMilliSeconds, timeOutMilliSeconds, dismissListener);
    }

    @Override
    public void dismissLoadingDialog() {
        loadingDialog.dismissLoadingDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        GCenterSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GCenterSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewBg.setVisibility(View.GONE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        GCenterSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        GCenterSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        GCenterSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        GCenterSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GCenterSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        GCenterSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        GCenterSDK.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        GCenterSDK.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        GCenterSDK.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        GCenterSDK.getInstance().onDestroy();
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }
}
