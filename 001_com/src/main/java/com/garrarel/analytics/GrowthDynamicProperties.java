package com.garrarel.analytics;

import org.json.JSONObject;

/**
 * Supplies properties that are read anew for every event.
 */
public interface GrowthDynamicProperties {
    JSONObject getProperties();
}
