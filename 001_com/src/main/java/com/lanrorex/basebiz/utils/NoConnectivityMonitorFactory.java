/*
 * Supplies Glide with a connectivity monitor whose start, stop and destroy callbacks are empty, so
 * the listener given to build is never called. needDisableNetCheck is true only when the lowercase
 * brand contains either checked name and the API level is below 23.
 */
package com.lanrorex.basebiz.utils;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

public class NoConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    /**
     * 判断是否为华为手机
     */
    static boolean isHuawei() {
        // The brand is lowercased so the match ignores case.
        String brand = Build.BRAND.toLowerCase();
        return brand.contains("huawei") || brand.contains("honor");
    }

    public static boolean needDisableNetCheck() {
        return isHuawei() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        return new ConnectivityMonitor() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        };
    }
}
