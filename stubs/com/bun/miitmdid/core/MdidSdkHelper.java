/*
 * Stand-in for the MSA OAID SDK's entry point (the SDK is device-bound and not served): this host
 * is an unsupported device, so InitSdk answers with that error code and never calls the listener.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    /** The SDK's code for an unsupported device. */
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean logging, IIdentifierListener listener) {
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
