package com.garrarel.analytics.data.databean;

/**
 * Screen, carrier and network of the device, sent as device_info.properties.
 */
public class DeviceInfoProperties {
    public int screen_height;
    public int screen_width;
    public String provider;
    public String network;
}
