package com.quaveza.gcenter.sdk.model;

import java.util.HashMap;
import java.util.Map;

/** A web page for the SDK to open. */
public class WebPageOption {
    public String url;
    public String title;

    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("url", url);
        map.put("title", title);
        return map;
    }
}
