package com.quaveza.perfmonitor.qculog;

import android.os.Build;

import java.io.File;

class CulogUtil {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su",
            "/data/local/xbin/su", "/su/bin/su"};

    /**
     * An su binary in one of the places rooting tools put it.
     */
    static boolean isDeviceRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A developer build of the system, signed with the test keys.
     */
    static boolean isDevRom() {
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }
}
