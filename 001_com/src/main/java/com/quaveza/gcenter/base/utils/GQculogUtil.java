package com.quaveza.gcenter.base.utils;

import android.content.Context;

import com.quaveza.perfmonitor.qculog.Culog;

/** The SDK's business log, kept in the on-device qculog files when enabled. */
public class GQculogUtil {
    public static void init(Context context, boolean enable) {
        Culog.init(context, enable, 10, false);
    }

    public static void wBusiness(String msg) {
        Culog.ins.w(Culog.BUSINESS_FLAG, msg);
    }
}
