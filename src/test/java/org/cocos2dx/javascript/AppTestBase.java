package org.cocos2dx.javascript;

import com.lanrorex.basebiz.account.AccountManager;
import com.norvarel.open.qbase.account.UserInfoManager;
import com.quaveza.gcenter.common.manager.GCPlatformCallBack;
import com.quaveza.gcenter.common.manager.GCUserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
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

    @After
    public void closeTheApp() {
        host.finishAll();
    }

    protected static String newPlayer() {
        return "player-" + System.nanoTime() % 100000 + "-" + PLAYERS.incrementAndGet();
    }

    /** Launches the app and logs a new player in, up to the game. */
    protected AppActivity startGame() {
        host.launch();
        host.logInOnTheAccountPage(newPlayer(), "secret12");
        host.waitFor(() -> host.top() instanceof AppActivity);
        return (AppActivity) host.top();
    }

    /** Waits until the engine has evaluated a script containing the text. */
    protected String engineGets(String text) {
        host.waitFor(() -> Host.engineReceived().stream().anyMatch(s -> s.contains(text)));
        return Host.engineReceived().stream().filter(s -> s.contains(text)).findFirst().get();
    }
}
