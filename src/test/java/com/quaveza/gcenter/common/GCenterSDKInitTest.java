package com.quaveza.gcenter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvarel.framework.core.utils.PreferenceUtil;
import com.quaveza.gcenter.common.manager.GCConfigManager;
import com.quaveza.gcenter.common.manager.GCmsConfigManager;
import com.quaveza.gcenter.sdk.GCenterSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GCenterSDKInitTest extends GcSdkTestBase {

    @Test
    public void initLoadsTheStartConfigAndAnswers2000() {
        serverApp().getAsJsonObject("ad_config").addProperty("extra", "{\"interaction_slotid\":\"slot-inter-9\",\"experiment-video-dsp\":[{\"index\":\"lvl\",\"abValue2slotId\":[{\"slotId\":\"slot-video-1\"}]}]}");
        serverApp().getAsJsonObject("gappConfig").getAsJsonObject("configBeen").addProperty("GAME_SOURCE", "src-7");

        start(params(APP_ID).build());

        assertEquals(2000, (int) calls.init.get(0));
        assertEquals("src-7", GCenterSDK.getInstance().getSource());
        assertEquals("1", GCConfigManager.getConfig().Local_CONFIG_VERSION);
        assertEquals("slot-inter-9", GCmsConfigManager.get().getInteractionSlotId("any"));
        assertEquals("slot-video-1", GCmsConfigManager.get().getVideoSlotIdByIndex("lvl"));
        StandInServer.Request asked = null;
        for (StandInServer.Request request : StandInServer.LOG) {
            asked = "/x/gapp/start".equals(request.path) ? request : asked;
        }
        assertEquals(APP_ID, asked.param("app_id"));
        // updateGConfigValue writes a String field by its name
        GCenterSDK.getInstance().updateGConfigValue("APP_NAME_CN", "新名字");
        assertEquals("新名字", GCConfigManager.getConfig().APP_NAME_CN);
    }

    @Test
    public void anUnknownAppWithoutPackagedWeChatIdsAnswers2001AfterRetrying() {
        int before = count();
        start(params("gc-unknown-app").build());

        assertEquals(2001, (int) calls.init.get(0));
        assertTrue(count() - before >= 2);
    }

    @Test
    public void packagedParamsStillInitialiseWhenTheServerFails() {
        // a cached config that lacks the ids gives way to the packaged params
        PreferenceUtil.putString(app, "qc_sdk_config", "{\"Local_CONFIG_VERSION\":\"3\"}");
        start(params("gc-unknown-app").setWxAppId("wx-p").setWxAppSecret("wx-s").build());

        assertEquals(2000, (int) calls.init.get(0));
        assertEquals("0", GCConfigManager.getConfig().Local_CONFIG_VERSION);
        assertEquals("wx-p", GCConfigManager.getConfig().WX_LOGIN_APP_ID);
    }

    private static int count() {
        int n = 0;
        for (StandInServer.Request request : StandInServer.LOG) {
            n += "/x/gapp/start".equals(request.path) ? 1 : 0;
        }
        return n;
    }
}
