package org.cocos2dx.javascript;

import com.lanrorex.basebiz.account.AccountManager;
import com.norvarel.open.qbase.account.UserInfoManager;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;

import com.google.gson.JsonObject;

import org.cocos2dx.javascript.stats.applog.logger.AppActLogger;
import org.cocos2dx.javascript.stats.applog.util.AppLogHandlerUtil;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import server.StandInServer;

/**
 * Tests run from the app's start: Robolectric creates the Application from the manifest, the host
 * launches the launcher, and the player logs in on the SDK's account page. Each test uses its own
 * players, as the stand-in server keeps them for the run.
 */
public abstract class AppTestBase {
    private static final AtomicInteger PLAYERS = new AtomicInteger();
    protected final Host host = new Host();

    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    /**
     * As on a fresh install: no one is logged in, in the app or in the SDK, whose platform is not
     * started yet (they outlive a test in memory, as every test runs in one process), and the
     * engine heard nothing.
     */
    @Before
    public void freshInstall() throws Exception {
        set(AccountManager.getInstance(), AccountManager.class, "accountInfo", null);
        set(null, UserInfoManager.class, "sUserInfo", null);
        GCUserInfoManager.get().reset();
        Constructor<GCPlatformCallBack> platform = GCPlatformCallBack.class.getDeclaredConstructor();
        platform.setAccessible(true);
        set(null, GCPlatformCallBack.Inner.class, "i", platform.newInstance());
        Host.engineReceived().clear();
    }

    private static void set(Object owner, Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }

    /**
     * Closes the app and lets the log upload its going to the background starts finish while the
     * test's environment still stands.
     */
    @After
    public void closeTheApp() throws Exception {
        host.finishAll();
        CountDownLatch logged = new CountDownLatch(1);
        AppLogHandlerUtil.post(logged::countDown);
        logged.await(5, TimeUnit.SECONDS);
        Field uploading = AppActLogger.class.getDeclaredField("mIsUploading");
        uploading.setAccessible(true);
        host.waitFor(() -> {
            try {
                return !uploading.getBoolean(null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    protected static String newPlayer() {
        return "player-" + System.nanoTime() % 100000 + "-" + PLAYERS.incrementAndGet();
    }

    /** Launches the app and logs a new player in, up to the game, and closes the seven-day sign-in over it. */
    protected AppActivity startGame() {
        host.launch();
        host.logInOnTheAccountPage(newPlayer(), "secret12");
        host.waitFor(() -> host.top() instanceof AppActivity && Host.dialog() != null && Host.dialog().getOwnerActivity() == host.top());
        Host.dialog().dismiss();
        return (AppActivity) host.top();
    }

    /** The JSON text a callback script passes. */
    protected static JSONObject argument(String script) throws Exception {
        String quoted = script.substring(script.indexOf('(') + 1, script.lastIndexOf(')'));
        return new JSONObject(new JSONObject("{\"v\":" + quoted + "}").getString("v"));
    }

    /** The params of the first request to the path since the server's log had that many entries, or null. */
    protected static JsonObject sent(int since, String path) {
        return StandInServer.LOG.subList(since, StandInServer.LOG.size()).stream()
                .filter(r -> r.path.equals(path) && r.params != null).map(r -> r.params).findFirst().orElse(null);
    }

    /** Whether an ad report of that kind and event was posted since the log had that many entries. */
    protected static boolean adReported(int since, String advType, String event) {
        return StandInServer.LOG.subList(since, StandInServer.LOG.size()).stream()
                .anyMatch(r -> r.path.equals("/log/ad/collect/qtt") && r.params != null
                        && advType.equals(r.params.get("advtype").getAsString()) && event.equals(r.params.get("type").getAsString()));
    }

    /** Waits until the engine has evaluated a script containing the text. */
    protected String engineGets(String text) {
        host.waitFor(() -> Host.engineReceived().stream().anyMatch(s -> s.contains(text)));
        return Host.engineReceived().stream().filter(s -> s.contains(text)).findFirst().get();
    }
}
