package com.norvarel.bridge.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.norvarel.bridge.BridgeUtil;
import com.norvarel.bridge.Const;
import com.norvarel.bridge.IBridgeProvider;
import com.norvarel.bridge.base.model.ApiRequest;
import com.norvarel.bridge.base.model.ApiResponse;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.QKServiceManager;
import com.norvarel.qu.open.QApp;
import com.norvarel.qu.open.provider.BridgeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    public static class WebActivity extends Activity {
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** As the SDK's start does: the host's bridge and native id to QApp, the provider registered. */
    @Before
    public void setUp() {
        App.setApplicationContext(app);
        QApp.init(app, engine -> engine == 1 ? WebActivity.class : null, "native-7");
        QKServiceManager.add(IBridgeProvider.class.getName(), BridgeProvider.class, true);
    }

    @Test
    public void appAndSystemInfoDescribeThisInstall() {
        ApiResponse.AppInfo appInfo = AppUtils.getAppInfo(app);
        assertEquals("com.lanrorex.game", appInfo.packageId);
        assertEquals("Game", appInfo.id);
        assertEquals("native-7", appInfo.nativeId);
        assertEquals("1", appInfo.versionCode);
        assertEquals("1.0.0", appInfo.versionName);
        assertEquals("mobile", appInfo.network);

        ApiResponse.SystemInfo systemInfo = AppUtils.getSystemInfo(app);
        assertEquals("android", systemInfo.os);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, systemInfo.width);
        assertTrue(systemInfo.deviceCode.length() > 0);
    }

    @Test
    public void theInnoPackageNameComesFromTheProviderEvenAsTheFirstCall() throws Exception {
        Field provider = BridgeUtil.class.getDeclaredField("bridgeProvider");
        provider.setAccessible(true);
        provider.set(null, null);
        assertEquals("com.lanrorex.game", BridgeUtil.getInnoPackageName());
    }

    @Test
    public void openActivityStartsTheBridgesWebActivity() {
        ApiRequest.WebViewOptions options = new ApiRequest.WebViewOptions();
        options.url = "https://h5.example/page";
        options.engine = 1;
        options.mode = 2;
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openActivity(game, options);
        Intent started = shadowOf(game).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(options.url, started.getStringExtra(Const.WEBVIEW_URL));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK) != 0);

        // the same page again reuses its document
        AppUtils.openActivity(game, options);
        assertEquals(0, shadowOf(game).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

        // an engine the host has no activity for opens nothing
        options.engine = 2;
        AppUtils.openActivity(game, options);
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }
}
