package com.norvarel.bridge.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void simOperatorMapsToItsCarrier() {
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        String[][] cases = {{"46000", "1"}, {"46009", "2"}, {"46011", "3"}, {"310260", "4"}, {"", "5"}};
        for (String[] c : cases) {
            shadowOf(tm).setSimOperator(c[0]);
            assertEquals(c[0], Integer.parseInt(c[1]), PhoneUtils.getSimOperators(app));
        }
    }

    @Test
    public void batteryAndClipboardAreRead() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        assertEquals(0.57f, PhoneUtils.getBatteryStatus(app), 1e-6);
        assertEquals(3, PhoneUtils.getPowerSourceStatus(app));

        PhoneUtils.setClipboardData(app, "invite-42");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invite-42", PhoneUtils.getClipboardData(app));

        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newRawUri("image", Uri.parse("content://media/1")));
        assertEquals("", PhoneUtils.getClipboardData(app));
    }
}
