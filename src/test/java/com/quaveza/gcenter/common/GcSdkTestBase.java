package com.quaveza.gcenter.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.common.activity.lifecycle.AppLifeBroker;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;
import com.quaveza.gcenter.common.manager.GCmsConfigManager;
import com.quaveza.gcenter.common.manager.SplashAdConfigManager;
import com.quaveza.gcenter.login.R;
import com.quaveza.gcenter.login.dialogs.TestLoginDialog;
import com.quaveza.gcenter.sdk.GCParams;
import com.quaveza.gcenter.sdk.GCenterSDK;
import com.quaveza.gcenter.sdk.entities.GCUserInfo;
import com.quaveza.gcenter.sdk.interfaces.IGCCallBack;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.GameCenterRoutes;
import server.StandInServer;

/**
 * Starts the SDK as the app does (appAttachBaseContext, applicationInit, init on the game's
 * activity) against the stand-in server. The SDK's singletons outlive a test in Robolectric's
 * sandbox, so each test starts them afresh.
 */
public abstract class GcSdkTestBase {
    protected static final String APP_ID = "gc-test-app";
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final Calls calls = new Calls();
    protected Activity activity;
    protected ActivityController<Activity> controller;

    @Before
    public void resetSdk() throws Exception {
        StandInServer.start();
        App.setApplicationContext(app);
        set("com.quaveza.gcenter.common.manager.GCConfigLoader", "answer", null);
        set("com.quaveza.gcenter.common.manager.GCConfigManager", "configBeen", null);
        set("com.quaveza.gcenter.common.manager.GCConfigManager", "market", "");
        set("com.norvarel.open.qbase.account.UserInfoManager", "sUserInfo", null);
        set(GCPlatformCallBack.Inner.class.getName(), "i", fresh(GCPlatformCallBack.class));
        set(GCmsConfigManager.class.getName() + "$Inner", "instance", fresh(GCmsConfigManager.class));
        Field started = AppLifeBroker.class.getDeclaredField("started");
        started.setAccessible(true);
        started.set(AppLifeBroker.ins(), 0);
        GCUserInfoManager.get().reset();
        for (String flag : new String[]{"isAppMoveForeground", "shouldShowSplashAd"}) {
            Field f = SplashAdConfigManager.class.getDeclaredField(flag);
            f.setAccessible(true);
            f.set(SplashAdConfigManager.getInstance(), false);
        }
        Map<String, String> ids = new HashMap<>();
        ids.put("GAME_APP_ID", APP_ID);
        ids.put("APP_ACCOUNT_ID", "acc-1");
        ids.put("NATIVE_ID", "native-1");
        ids.put("VERSION_APP_ID", "ver-1");
        ids.put("WX_LOGIN_APP_ID", "wx-1");
        ids.put("WX_LOGIN_APP_SECRET", "wx-secret");
        GameCenterRoutes.addApp(ids);
    }

    /** The server's config for the test app (change it before start). */
    protected JsonObject serverApp() {
        return GameCenterRoutes.APPS.get(APP_ID);
    }

    protected GCParams.Builder params(String appId) {
        return new GCParams.Builder().setAppId(appId).setAccountId("acc-1").setNativeId("native-1")
                .setVersionId("ver-1").setClientId("client-1").setAppNameEn("gctest");
    }

    /** appAttachBaseContext + applicationInit + init on a fresh activity, waiting for initCallBack. */
    protected void start(GCParams params) {
        GCenterSDK.getInstance().appAttachBaseContext(app, params);
        GCenterSDK.getInstance().applicationInit(app);
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        GCenterSDK.getInstance().init(activity, calls);
        waitFor(() -> !calls.init.isEmpty(), Duration.ofSeconds(10));
    }

    /** Logs account in on the account page the SDK has opened; returns the page. */
    protected Dialog logInOnTheAccountPage(String account, String pwd) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof TestLoginDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog page = ShadowDialog.getLatestDialog();
        ((EditText) page.findViewById(R.id.view_account_edit)).setText(account);
        ((EditText) page.findViewById(R.id.view_pwd_edit)).setText(pwd);
        int heard = calls.login.size();
        page.findViewById(R.id.btn_login).performClick();
        waitFor(() -> calls.login.size() > heard);
        return page;
    }

    protected void waitFor(BooleanSupplier done) {
        waitFor(done, Duration.ofSeconds(10));
    }

    /** Runs the main looper (and its clock, for retries) until done, or fails. */
    protected void waitFor(BooleanSupplier done, Duration max) {
        long end = System.currentTimeMillis() + max.toMillis();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object fresh(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    private static void set(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The game's callback: every code it heard, in order. */
    public static class Calls implements IGCCallBack {
        public final List<Integer> init = new ArrayList<>();
        public final List<Integer> login = new ArrayList<>();
        public final List<Integer> logout = new ArrayList<>();
        public final List<Integer> exit = new ArrayList<>();
        public GCUserInfo user;

        @Override
        public void initCallBack(int code, String msg) {
            init.add(code);
        }

        @Override
        public void loginCallBack(int code, String msg, GCUserInfo userInfo) {
            login.add(code);
            user = userInfo;
        }

        @Override
        public void logoutCallBack(int code, String msg) {
            logout.add(code);
        }

        @Override
        public void exitCallBack(int code, String msg) {
            exit.add(code);
        }
    }
}
