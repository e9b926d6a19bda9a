/*
 * Stand-in for the AMap location SDK's listener (the SDK needs a key and a device): receives each
 * result of AMapLocationClient.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
