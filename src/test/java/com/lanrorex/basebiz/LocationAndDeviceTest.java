package com.lanrorex.basebiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.basebiz.stats.MSAIdHelper;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.AppQidUtil;
import com.lanrorex.basebiz.utils.ChannelUtil;
import com.lanrorex.basebiz.utils.DeviceIdUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LocationAndDeviceTest {
    @Before
    public void setUp() {
        Env.start();
    }

    @Test
    public void locationFallsBackToTheServerWithoutAFixAndShortensTheNames() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        BizLocationManager.getInstance().startLoadLocation();
        Env.await(() -> !AppSPHolder.StatSp.getString("AMap_key_server_location", "").isEmpty()
                && !BizLocationManager.getInstance().getProvince().isEmpty());

        assertEquals("内蒙古", BizLocationManager.getInstance().getProvince());
        assertEquals("呼和浩特", BizLocationManager.getInstance().getCity());
        assertEquals("新城区", BizLocationManager.getInstance().getDistrict());
    }

    @Test
    public void deviceIdsAreKeptAndInvalidOnesRefused() {
        String androidId = DeviceIdUtil.getAndroidID();
        assertFalse(androidId.isEmpty());
        assertEquals(androidId, DeviceIdUtil.getAndroidID());
        assertEquals("null", DeviceIdUtil.getImei());
        assertFalse(DeviceIdUtil.checkIme("7777777"));
        assertTrue(DeviceIdUtil.checkIme("861234567890123"));

        MSAIdHelper.getInstance().init(RuntimeEnvironment.getApplication());
        assertFalse(MSAIdHelper.getInstance().isSupport());
        assertEquals("null", MSAIdHelper.getInstance().getOaid());

        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        AppQidUtil.initQid(RuntimeEnvironment.getApplication());
        assertEquals("moren", AppQidUtil.getCleanAppQid());
        assertEquals("moren" + today, AppQidUtil.getAppQid());
        assertTrue(ChannelUtil.isDefaultChannel());
        AppQidUtil.resetAppQid(ChannelUtil.HUA_WEI);
        assertEquals("huawei" + today, AppQidUtil.getAppQid());
        assertTrue(ChannelUtil.isHuaWei());
    }

    @Test
    public void todayJsonStartsOverOnANewDay() throws Exception {
        AppSPHolder.putTodayJson("played", 3);
        JSONObject today = AppSPHolder.getTodayJson();
        assertEquals(3, today.getInt("played"));
        assertTrue(AppSPHolder.AppInfoSp.getString("today_data", "").contains("played"));

        today.put("date", "2000-01-01");
        assertFalse(AppSPHolder.getTodayJson().has("played"));
    }
}
