package org.cocos2dx.javascript;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Starts the app under Robolectric, its host (README: the start command). Robolectric creates the
 * Application from the manifest; the launcher runs the splash; with no account yet the player logs
 * in on the game-centre SDK's account page; then the game activity opens. Prints what the screen
 * shows at each stage, what the engine received and which server paths the start used.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Before Robolectric creates the Application, which already talks to the servers. */
    @BeforeClass
    public static void servers() {
        StandInServer.start();
    }

    @Test
    public void start() {
        Host host = new Host();
        host.launch();
        host.waitFor(() -> Host.dialog() != null || host.top() instanceof AppActivity);
        System.out.println("== launcher\n" + host.screen());
        if (!(host.top() instanceof AppActivity)) {
            host.logInOnTheAccountPage("player-one", "secret12");
            host.waitFor(() -> host.top() instanceof AppActivity);
        }
        System.out.println("== game\n" + host.screen());
        System.out.println("== the engine received");
        for (String script : Host.engineReceived()) {
            System.out.println("    " + script);
        }
        System.out.println("== the stand-in server served");
        StandInServer.LOG.stream().map(r -> r.path).distinct().forEach(path -> System.out.println("    " + path));
    }
}
