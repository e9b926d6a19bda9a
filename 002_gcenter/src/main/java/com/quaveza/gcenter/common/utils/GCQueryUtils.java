package com.quaveza.gcenter.common.utils;

import android.net.Uri;
import android.text.TextUtils;

/** Reads query parameters of a URL; a missing URL or parameter reads as null. */
public class GCQueryUtils {
    private final Uri uri;

    private GCQueryUtils(Uri uri) {
        this.uri = uri;
    }

    public static GCQueryUtils parse(String url) {
        return new GCQueryUtils(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    public String getParam(String name) {
        if (uri == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }
}
