package com.quaveza.gcenter.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.quaveza.gcenter.GcBridge;
import com.quaveza.gcenter.GcShellConfig;
import com.quaveza.gcenter.hotfix.interfaces.DefaultProviderHelper;
import com.quaveza.gcenter.hotfix.interfaces.IProviderHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoadRemoteTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Shell shell = new Shell();

    private GcShellConfig config(String providerClass) {
        HashMap<Class, String> map = new HashMap<>();
        map.put(IProviderHelper.class, providerClass);
        GcShellConfig config = new GcShellConfig();
        config.setBridgeClassMap(map);
        config.setConfigCallback(shell);
        return config;
    }

    @Test
    public void initLoadsTheMappedClassesAndTracesTheLoad() {
        LoadRemote.init(context, config(DefaultProviderHelper.class.getName()), "0");

        assertTrue(shell.loaded);
        assertTrue(GcBridge.ins().callProxyObj(IProviderHelper.class) instanceof DefaultProviderHelper);
        assertEquals(shell.events.get("START").get("opt_loadId"), shell.events.get("SUCCESS").get("opt_loadId"));
        assertEquals("0", shell.events.get("SUCCESS").get("opt_isRemote"));
        assertEquals("LoadSdk", shell.events.get("SUCCESS").get("t"));
    }

    @Test
    public void aMissingClassFailsTheLoadWithoutReportingSuccess() {
        LoadRemote.init(context, config("com.quaveza.gcenter.common.Absent"), "0");

        assertFalse(shell.loaded);
        assertTrue(shell.events.containsKey("FAIL"));
        assertTrue(String.valueOf(shell.events.get("LOAD_ERROR").get("opt_error")).contains("Absent"));
    }

    @Test
    public void fetchAsksTheUpdateHostAndKeepsTheNewJarOnce() throws Exception {
        StandInServer.start();
        LoadRemote.init(context, config(DefaultProviderHelper.class.getName()), "0");
        GcShellConfig.ShellParams params = new GcShellConfig.ShellParams();
        params.setAppId("app-7");
        params.setMarket("qtt");
        LoadRemote.fetchRemoteJar(params);

        SharedPreferences prefs = context.getSharedPreferences(LoadRemote.SHAREDPREFERENCES_CONFIG, Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && prefs.getString(LoadRemote.SP_RUNING_VERSION_CODE, "").isEmpty(); i++) {
            Thread.sleep(50);
        }
        assertEquals("40021001", prefs.getString(LoadRemote.SP_REMOTE_VERSION_CODE, ""));
        assertEquals("40021001", prefs.getString(LoadRemote.SP_RUNING_VERSION_CODE, ""));
        assertTrue(new File(LoadRemote.SDK_DATA_PATH, "hot_remote.jar").isFile());
        StandInServer.Request asked = last("/gcenter/sdk/update");
        assertEquals("app-7", asked.json().get("app_id").getAsString());
        assertEquals("qtt", asked.json().get("market").getAsString());

        // the next pull sends the jar's MD5, which the host knows: nothing more is downloaded
        int downloads = count("/gcenter/sdk/hot_remote.jar");
        SdkPuller.getInstance().pullRemoteJar(context);
        assertFalse(last("/gcenter/sdk/update").json().get("current_md5").getAsString().isEmpty());
        assertEquals(downloads, count("/gcenter/sdk/hot_remote.jar"));
    }

    private static StandInServer.Request last(String path) {
        StandInServer.Request found = null;
        for (StandInServer.Request request : StandInServer.LOG) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    private static int count(String path) {
        int n = 0;
        for (StandInServer.Request request : StandInServer.LOG) {
            n += request.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    /** The shell's callback, as GCenterSDK hands it in; it keeps the traced events by label. */
    static class Shell implements GcShellConfig.ConfigCallback {
        final HashMap<String, HashMap> events = new HashMap<>();
        boolean loaded;

        @Override
        public String getShellVersion() {
            return "4.2.1.000";
        }

        @Override
        public String getSdkMarket() {
            return "qtt";
        }

        @Override
        public void initSdkSuccessful() {
            loaded = true;
        }

        @Override
        public String getRuningSDkVersion() {
            return "0";
        }

        @Override
        public String getRuningSDkVersionCode() {
            return "0";
        }

        @Override
        public void trackEvent(String category, String action, String label, HashMap params) {
            events.put(label, params);
        }
    }
}
