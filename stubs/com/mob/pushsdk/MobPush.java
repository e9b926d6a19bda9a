/*
 * Stand-in for MobPush (not served; no push service here): keeps the alias set for this device.
 */
package com.mob.pushsdk;

public class MobPush {
    public static volatile String alias;

    public static void setAlias(String value) {
        alias = value;
    }

    public static void deleteAlias() {
        alias = null;
    }
}
