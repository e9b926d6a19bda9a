/*
 * Shows toasts the page asks for as centered custom Toasty toasts built on the application
 * context. Only title and duration change what is shown; the latest toast is kept in h5Toast, and
 * each new show replaces the reference.
 */
package com.lanrorex.basebiz.hybird.helper;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.AppManager;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class H5ToastHelper {

    private Toast h5Toast;

    public void showToast(JSONObject msg) {
        String title = msg.optString("title");
        String icon = msg.optString("icon");
        String image = msg.optString("image");
        int duration = msg.optInt("duration");
        // A missing or zero duration becomes 1500 before it is passed to Toasty.
        if (duration == 0) {
            duration = 1500;
        }
        long mask = msg.optLong("mask");

        // An empty or missing title shows nothing and leaves h5Toast as it was.
        if (ObjectUtils.isNotEmpty(title)) {
            h5Toast = Toasty.custom(AppManager.getApp(), title, null, duration, false);
            h5Toast.setGravity(Gravity.CENTER, 0, 0);
            h5Toast.show();
        }
    }

    public void hideToast(JSONObject msg) {
    }

}
