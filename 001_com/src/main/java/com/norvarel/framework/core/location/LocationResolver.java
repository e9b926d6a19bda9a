package com.norvarel.framework.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.norvarel.framework.core.common.App;

/**
 * The device's most recent known position, from whichever provider has one; null without a fix
 * or without the location permission.
 */
public class LocationResolver {

    @SuppressLint("MissingPermission")
    public static LocationItem getLocation() {
        Context context = App.get();
        if (context == null) {
            return null;
        }
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location latest = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (latest == null || l.getTime() > latest.getTime())) {
                    latest = l;
                }
            }
            if (latest == null) {
                return null;
            }
            LocationItem item = new LocationItem();
            item.Latitude = latest.getLatitude();
            item.Longitude = latest.getLongitude();
            return item;
        } catch (SecurityException e) {
            return null;
        }
    }
}
