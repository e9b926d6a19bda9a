package com.norvarel.qu.open.single.utils;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class QueryUtil {

    /**
     * The URL's query parameters (first value of each); empty for no URL or no query.
     */
    public static Map<String, String> parse(String url) {
        Map<String, String> params = new LinkedHashMap<>();
        if (url == null) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
}
