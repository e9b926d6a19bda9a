package com.norvarel.bridge;

/**
 * Extras of the intent that opens the web-view activity.
 */
public class Const {
    public static final String WEBVIEW_URL = "url";
    public static final String WEBVIEW_MODE = "mode";
    public static final String WEBVIEW_ORIENTATION = "orientation";
    public static final String WEBVIEW_SUPPORT_CUSTOM_STATUS_BAR = "support_custom_status_bar";
    public static final String WEBVIEW_SUPPORT_TRANSLUCENT_STATUS_BAR = "support_translucent_status_bar";
    public static final String WEBVIEW_CUSTOM_STATUS_BAR_TINT_RESOURCE = "custom_status_bar_tint_resource";
    public static final String WEBVIEW_CUSTOM_STATUS_BAR_TINT_RESOURCE_M = "custom_status_bar_tint_resource_m";
    public static final String QAPP_DEEPLINK_SCHEME = "qapp://";
}
