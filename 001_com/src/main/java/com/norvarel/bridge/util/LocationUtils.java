/*
 * Reports the device's most accurate last-known location, or an error, through a static ICallback
 * of ApiResponse.PositionInfo. setBridgeCallBack must be called before either public method,
 * because both call bridgeCallback.action without checking it. If neither location permission is
 * granted, getCurrentPosition requests both with code 1001 and reports nothing yet. The activity
 * must then forward its permission result to onRequestPermissionsResult, which retries on a grant
 * or reports error -2. A missing fix is reported as error -1.
 */
package com.norvarel.bridge.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.norvarel.bridge.base.model.ApiResponse;
import com.norvarel.framework.core.callback.ICallback;

import java.util.List;
import java.util.Locale;

public class LocationUtils {

    public static final int PERMISSION_LOCATION_REQUESTCODE = 1001;

    /**
     * Shared by every caller. Each setBridgeCallBack call replaces the previous callback, and this
     * static field keeps it reachable.
     */
    private static ICallback<ApiResponse.PositionInfo> bridgeCallback;

    /**
     * Takes longitude first but passes latitude first to Geocoder.getFromLocation, asking for at
     * most one address. Returns null when the lookup throws, for example when the geocoder service
     * is unavailable.
     */
    private static List<Address> getAddress(Context context, double longitude, double latitude) {
        List<Address> address = null;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault()); //逆地理编码
              /*
                第一个参数表示纬度
                第二个参数表示经度
                第三个参数表示一次返回的位置个数
               */
            address = geocoder.getFromLocation(latitude, longitude, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }


    /**
     * When both permissions are missing, this only starts the request, and the result comes later
     * through onRequestPermissionsResult.
     */
    public static void getCurrentPosition(Activity activity) {
        ApiResponse.PositionInfo info = new ApiResponse.PositionInfo();
        if (!PhoneUtils.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) && !PhoneUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PhoneUtils.requestPermissions(activity, PERMISSION_LOCATION_REQUESTCODE, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        } else {
            Location location = getLastKnownLocation(activity);
            if (location == null) {
                info.errorInfo = new ApiResponse.ErrorInfo();
                info.errorInfo.errorCode = -1;
                info.errorInfo.errorMsg = "\u83b7\u53d6\u4f4d\u7f6e\u4fe1\u606f\u5931\u8d25";
                // Error -1 means a permission is held but no provider has a cached fix.
                bridgeCallback.action(info);
                return;
            }
            info.coordInfo = new ApiResponse.CoordInfo();
            info.coordInfo.lat = String.valueOf(location.getLatitude());
            info.coordInfo.lon = String.valueOf(location.getLongitude());
            info.coordInfo.speed = String.valueOf(location.getSpeed());
            info.coordInfo.accuracy = String.valueOf(location.getAccuracy());
            info.coordInfo.altitudeAccuracy = String.valueOf(location.getAccuracy());
            // This is the time of reporting, not the time the fix was taken.
            info.timestamp = System.currentTimeMillis();
            bridgeCallback.action(info);
        }


    }

    @SuppressLint("MissingPermission")
    private static Location getLastKnownLocation(Context context) {
        //获取地理位置管理器
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = mLocationManager.getAllProviders();
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (bestLocation == null) {
                bestLocation = l;
                continue;
            }
            // getAccuracy is a radius in metres, so a smaller value is the better fix. On a tie
            // the first provider found wins.
            if (l.getAccuracy() < bestLocation.getAccuracy()) {
                //找到精度更好的位置
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    /**
     * Results for request codes other than PERMISSION_LOCATION_REQUESTCODE are ignored.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ApiResponse.PositionInfo info = new ApiResponse.PositionInfo();
        switch (requestCode) {
            case PERMISSION_LOCATION_REQUESTCODE:
                // A grant of either ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION is enough.
                // Denial of both is reported as error code -2.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                        || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
                    getCurrentPosition(activity);
                } else {
                    Toast.makeText(activity, "\u6ca1\u6709\u5b9a\u4f4d\u6743\u9650", Toast.LENGTH_SHORT).show();
                    info.errorInfo = new ApiResponse.ErrorInfo();
                    info.errorInfo.errorCode = -2;
                    info.errorInfo.errorMsg = "\u6ca1\u6709\u5b9a\u4f4d\u6743\u9650";
                    bridgeCallback.action(info);

                }
                break;
        }
    }


    /**
     * Takes a raw ICallback and assigns it without checking its type argument.
     */
    public static void setBridgeCallBack(ICallback mBridgeCallback) {
        bridgeCallback = mBridgeCallback;
    }


}
