package com.quaveza.gcenter.common.utils.hook;

/**
 * The hook on the activity manager lets pages the manifest does not declare be started. Every
 * page this SDK starts (the proxy host, the web page) is declared, so nothing is hooked.
 */
public class GCAmsHelper {
    public static void hookAMS() {
    }
}
