package com.lanrorex.basebiz;

/**
 * App settings the app's ApiConfig fills from its string resources at start.
 */
public class AppConfigs {
    public static String APP_DEFAULT_CHANNEL;
    public static String APP_NAME_API;
}
