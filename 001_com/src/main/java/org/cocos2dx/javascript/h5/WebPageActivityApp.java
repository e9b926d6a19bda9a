/*
 * Hosts a web page in an H5WebView under a title bar that both the launching intent and the page
 * itself can change. onCreate registers AppWebApi as the "webpage" JavaScript object and wires the
 * title bar, then passes the intent to handleIntent, which reads the title, subtitle, URL and URL
 * flags and loads the page. onNewIntent repeats that step when the activity is reused. Pages call
 * back through AppWebApi to close the activity or restyle the bar, and the view changes are posted
 * to the UI thread. The static sInstance gives H5UIHelper the live activity, whose loading dialog,
 * ad container and status bar strip it uses.
 */
package org.cocos2dx.javascript.h5;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.basebiz.utils.WebViewUtils;
import com.lanrorex.game.R;
import com.lanrorex.game.databinding.ActivityWebBinding;

import org.cocos2dx.javascript.AppBaseActivity;
import org.cocos2dx.javascript.biz.PageErrorView;
import org.cocos2dx.javascript.utils.ScreenUtils;
import org.json.JSONObject;

public class WebPageActivityApp extends AppBaseActivity implements H5WebView.WebViewListener {
    private ActivityWebBinding binding;

    private String pageName = "WebPageActivity";
    /**
     * URL from the last intent handled; the retry on the error view reloads only when this is
     * non-empty.
     */
    private String currentUrl = "";
    private AppWebApi appWebApi;
    /**
     * True when the intent URL contains "isAd=true". It turns the right button into a close button
     * and makes back leave the activity instead of stepping through page history.
     */
    private boolean isAdPage = false;
    /**
     * Set at the start of onCreate and cleared in onDestroy. H5UIHelper checks it for null before
     * each ad it shows and reaches the activity through it.
     */
    public static WebPageActivityApp sInstance = null;

    public static final String PARAM_TITLE = "title";
    public static final String PARAM_SUBTITLE = "subtitle";
    public static final String PARAM_URL = "url";
    public static final String PARAM_SUBURL = "suburl";
    public static final String PAGE_TYPE = "type";
    public static final String PAGE_NAME = "pageName";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        sInstance = this;
        super.onCreate(savedInstanceState);
        WebViewUtils.setWebViewDataDirectory();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        BarUtils.setStatusBarVisibility(this, false);
        appWebApi = new AppWebApi();
        tintLeftIcon(ColorUtils.getColor(R.color.title_bar_back_dark));
        // Registered before handleIntent calls loadUrl, so the first page loaded can already call
        // closePage and setTitleBar under the "webpage" name.
        binding.h5Webview.addJavascriptObject(appWebApi, "webpage");
        binding.webTitleBar.setLineVisible(false);
        binding.webTitleBar.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.webTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // An ad page uses the right button to close. Otherwise it opens subUrl, which
                // comes from the intent's suburl extra or from the page's last setTitleBar
                // subtitle; while subUrl is empty the button does nothing.
                if (isAdPage) {
                    finish();
                } else if (ObjectUtils.isNotEmpty(appWebApi.subUrl)) {
                    binding.h5Webview.loadUrl(appWebApi.subUrl);
                }
            }
        });
        binding.h5Webview.setWebViewListener(this);
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra(PARAM_URL);
            String subtitle = intent.getStringExtra(PARAM_SUBTITLE);
            String suburl = intent.getStringExtra(PARAM_SUBURL);
            String title = intent.getStringExtra(PARAM_TITLE);
            String pageName = intent.getStringExtra(PAGE_NAME);
            if (ObjectUtils.isNotEmpty(pageName)) {
                this.pageName = pageName;
            }
            binding.webTitleBar.setTitle(title);
            binding.webTitleBar.setRightTitle(subtitle);
            currentUrl = url;
            if (ObjectUtils.isNotEmpty(currentUrl)) {
                if (currentUrl.contains("titlebar=false")) {
                    binding.webTitleBar.setVisibility(View.GONE);
                }
                isAdPage = currentUrl.contains("isAd=true");
                if (isAdPage) {
                    binding.webTitleBar.setRightIcon(ResourceUtils.getDrawable(R.drawable.btn_close));
                }
                if (currentUrl.contains("cache=true")) {
                    binding.h5Webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
                } else {
                    binding.h5Webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                }
            }
            LogUtils.d("加载网页", url);
            // The dialog stays up until onLoadFinish dismisses it.
            showLoadingDialog();
            binding.h5Webview.loadUrl(url);
            // Set after loadUrl. A page that later calls setTitleBar with a subTitle object
            // replaces it.
            appWebApi.subUrl = suburl;
        }
    }

    @Override
    public void onLoadFinish(WebView view) {
        dismissLoadingDialog();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return H5WebView.WebViewListener.super.shouldOverrideUrlLoading(view, request);
    }

    /** The colour a page gives, or null when it gives none or one that Color can't read. */
    private static Integer pageColor(String color) {
        try {
            // Color.parseColor takes forms such as "#FF8800" or "#80000000". A value such as
            // "orange-ish" throws IllegalArgumentException and yields null, so the caller leaves
            // that colour as it was.
            return ObjectUtils.isNotEmpty(color) ? Color.parseColor(color) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private void tintLeftIcon(@ColorInt int color) {
        DrawableCompat.setTint(binding.webTitleBar.getLeftIcon(), color);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes the status bar strip that showViewBg adds while a reward video is shown, so the
        // strip is gone once this activity resumes.
        hideViewBg();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity for an ad page, when the title bar is hidden (by
        // "titlebar=false" or by setTitleBar with display false), or when the WebView has no
        // history. Only in the remaining case does it step back one page.
        if (isAdPage || binding.webTitleBar.getVisibility() != View.VISIBLE || !binding.h5Webview.canGoBack()) {
            super.onBackPressed();

        } else {
            binding.h5Webview.goBack();
        }
    }

    @Override
    public void onPageLoadError(WebView view) {
        // The retry reloads the WebView and hides the error view again, but only when an intent
        // URL was set.
        binding.llEmpty.setViewVisible();
        binding.llEmpty.setOnResetClickListener(new PageErrorView.OnResetClickListener() {
            @Override
            public void onReset() {
                if (!TextUtils.isEmpty(currentUrl)) {
                    binding.h5Webview.reload();
                    binding.llEmpty.setViewGone();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity reloads with the new intent's title, flags and URL.
        handleIntent(intent);
    }

    @Override
    public String getPageName() {
        return "WebPageActivity";
    }

    public class AppWebApi {
        private String subUrl;

        @JavascriptInterface
        @Keep
        public void closePage(Object params) {
            finish();
        }

        @JavascriptInterface
        @Keep
        public void setTitleBar(Object params) {
            LogUtils.w("--AppWebApi---" + GsonUtils.toJson(params));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // params must be a JSONObject. display defaults to true, so a call without it
                    // keeps the bar shown; display false hides the bar and skips every other
                    // change.
                    JSONObject jsonObject = (JSONObject) params;
                    boolean display = jsonObject.optBoolean("display", true);
                    binding.webTitleBar.setVisibility(display ? View.VISIBLE : View.GONE);
                    if (display) {
                        TitleBarBean titleBarBean = getTitleBarBean(jsonObject, "title");
                        if (titleBarBean != null) {
                            // The title text is set even when it is empty, because getTitleBarBean
                            // turns a missing text into "".
                            binding.webTitleBar.setTitle(titleBarBean.text);
                            Integer titleColor = pageColor(titleBarBean.color);
                            if (titleColor != null) {
                                binding.webTitleBar.setTitleColor(titleColor);
                            }
                            Integer backgroundColor = pageColor(titleBarBean.backgroundColor);
                            if (backgroundColor != null) {
                                binding.webTitleBar.setBackgroundColor(backgroundColor);
                            }
                        }
                        TitleBarBean subtitleBarBean = getTitleBarBean(jsonObject, "subTitle");
                        if (subtitleBarBean != null) {
                            binding.webTitleBar.setRightTitle(subtitleBarBean.text);
                            Integer subtitleColor = pageColor(subtitleBarBean.color);
                            if (subtitleColor != null) {
                                binding.webTitleBar.setRightColor(subtitleColor);
                            }
                            // arrowColor is read from the subTitle object but tints the back icon
                            // on the left.
                            Integer arrowColor = pageColor(subtitleBarBean.arrowColor);
                            if (arrowColor != null) {
                                tintLeftIcon(arrowColor);
                            }
                            // A theme of "dark" passes true to setStatusBarLightMode, and any
                            // other non-empty value, such as "light", passes false. An absent
                            // theme leaves the status bar alone.
                            if (ObjectUtils.isNotEmpty(subtitleBarBean.theme)) {
                                boolean dark = TitleBarBean.THEME_DARK.equals(subtitleBarBean.theme);
                                BarUtils.setStatusBarLightMode(WebPageActivityApp.this, dark);
                            }
                            // Replaces subUrl with "" when the subTitle has no url, which stops
                            // the right button from navigating.
                            subUrl = subtitleBarBean.url;
                        } else {
                            // Without a subTitle object the right title is cleared, but subUrl
                            // keeps its previous value.
                            binding.webTitleBar.setRightTitle("");
                        }
                    }
                }
            });
        }

        private TitleBarBean getTitleBarBean(JSONObject jsonObject, String key) {
            // optJSONObject gives null when the key is missing or is not an object, and the caller
            // then skips that part of the bar.
            JSONObject titleJsonObject = jsonObject.optJSONObject(key);
            if (titleJsonObject == null) {
                return null;
            }
            // optString returns "" for absent keys, so no field is null. This also replaces
            // theme's "dark" default with "" whenever the page sends no theme.
            TitleBarBean titleBarBean = new TitleBarBean(titleJsonObject.optString("text"), titleJsonObject.optString("url"), titleJsonObject.optString("color"), titleJsonObject.optString("backgroundColor"));
            titleBarBean.arrowColor = titleJsonObject.optString("arrowColor");
            titleBarBean.theme = titleJsonObject.optString("theme");
            return titleBarBean;
        }

        class TitleBarBean {

            public static final String THEME_DARK = "dark";
            public static final String THEME_LIGHT = "light";

            public TitleBarBean(String text, String url, String color, String backgroundColor) {
                this.text = text;
                this.url = url;
                this.color = color;
                this.backgroundColor = backgroundColor;
            }

            public String text;
            public String url;
            public String color;
            public String backgroundColor;
            public String arrowColor;
            public String theme = THEME_DARK;
        }
    }

    public FrameLayout getQttAdContainer() {
        return binding.qttAdContainer;
    }

    /**
     * Only screens with a notch get the strip. Its height is the status bar height plus
     * extraHeight, so a 72 px status bar with an extraHeight of 30 gives 102 px.
     */
    public void showViewBg(@ColorInt int color, int extraHeight) {
        if (ScreenUtils.hasNotchInScreen(this)) {
            ViewGroup.LayoutParams lp = binding.viewBg.getLayoutParams();
            lp.height = BarUtils.getStatusBarHeight() + extraHeight;
            binding.viewBg.setLayoutParams(lp);
            binding.viewBg.setBackgroundColor(color);
            binding.viewBg.setVisibility(View.VISIBLE);
        }
    }

    public void hideViewBg() {
        binding.viewBg.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so H5UIHelper's null checks skip ad work once the
        // activity has finished.
        sInstance = null;
    }
}
