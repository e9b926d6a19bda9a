/*
 * Declares preference key names for a server-supplied location and for the fields of the last
 * successful fix (longitude, latitude, timestamp, city, province, district), plus a static
 * instance field; the class has no methods, so nothing here reads or writes those keys.
 */
package com.lanrorex.basebiz.location;

public class AppLocationManager {

    // 服务器的定位
    private final static String KEY_SERVER_LOCATION = "AMap_key_server_location";
    // 上次成功定位的
    private static final String LAST_LOCATION_LNG = "AMap_last_location_lng"; // 经度
    private static final String LAST_LOCATION_LAT = "AMap_last_location_lat"; // 纬度
    private static final String LAST_LOCATION_TIME = "AMap_last_location_time"; // 定位的时间戳格式
    private static final String LAST_LOCATION_CITY = "AMap_last_location_city"; // 定位的城市名称
    private static final String LAST_LOCATION_PROVINCE = "AMap_last_location_province"; // 定位的省名称
    private static final String LAST_LOCATION_DISTRICT = "AMap_last_location_district"; // 定位的县名称

    private static AppLocationManager mInstance;
}
