package com.garrarel.analytics;

import org.json.JSONObject;

/**
 * The calls an app makes on the analytics SDK; GrowthAnalytics implements them.
 */
public interface IGrowthApi {
    IGrowthApi trackEvent(int eventId, JSONObject properties);

    IGrowthApi trackEvent(int eventId);

    IGrowthApi trackEventImmediately(int eventId);

    IGrowthApi trackEventImmediately(int eventId, JSONObject properties);

    void setExtraProperties(JSONObject properties);

    void putExtraProperty(String key, Object value);

    void clearExtraProperties();

    void removeExtraProperty(String key);

    void setDynamicProperties(GrowthDynamicProperties dynamicProperties);

    JSONObject getExtraProperties();

    void flush();
}
