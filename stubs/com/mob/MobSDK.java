/*
 * Stand-in for the Mob SDK (not served; no Mob service here): keeps whether the user granted the
 * privacy policy.
 */
package com.mob;

public class MobSDK {
    public static volatile Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
