package com.quaveza.gcenter.sdk;

import static org.junit.Assert.assertEquals;

import com.quaveza.gcenter.sdk.activity.GameApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.StandInServer;

/** The SDK started by a GameApplication, with the ids of the app's ig_game_config asset. */
@RunWith(RobolectricTestRunner.class)
@Config(application = GCenterSDKTest.ShellApp.class)
public class GCenterSDKTest {

    public static class ShellApp extends GameApplication {
        @Override
        public ConfigParams getConfigParams() {
            return new ConfigParams();
        }
    }

    @BeforeClass
    public static void startServer() {
        StandInServer.start();
    }

    @Test
    public void applicationStartLoadsTheSdkWithTheConfiguredIds() {
        GCenterSDK sdk = GCenterSDK.getInstance();

        assertEquals("a3lrgame0001", sdk.getAppId());
        assertEquals("lrgame", sdk.getAppNameEn());
        assertEquals("acc-lrgame", sdk.getAccountId());
        assertEquals("spy-lrgame", sdk.getClientId());
        assertEquals("com.quaveza.gcenter.common.GCConfigProvider", sdk.getIProviderHelper().getClass().getName());
        assertEquals(40021000, sdk.getHotFixJarVCode());
        assertEquals("4.2.1.000", sdk.getShellVersionName());
    }
}
