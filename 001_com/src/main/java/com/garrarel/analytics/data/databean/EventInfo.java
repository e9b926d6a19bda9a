/*
 * One tracked event: the constructor stamps the local time, then merges first dynamic and then
 * extra properties into the caller's properties. Existing keys are never overwritten, so caller
 * values beat dynamic ones, which beat extra ones.
 */
package com.garrarel.analytics.data.databean;

import com.garrarel.analytics.setup.AnalyticsSetup;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件记录
 */
public class EventInfo {

    public EventInfo(int event_id, JSONObject properties) {
        this.event_id = event_id;
        this.properties = properties;
        //记录事件发生的本地时间
        event_time = System.currentTimeMillis();
        //扩充动态属性
        fillProperties(AnalyticsSetup.getDynamicProperties());
        //扩充自定义属性
        fillProperties(AnalyticsSetup.getExtraProperties());
    }

    private void fillProperties(JSONObject props) {
        if (props == null) {
            return;
        }
        // With no event properties the given object itself is adopted, not copied, so the
        // following extra-properties merge writes into that same object.
        if (this.properties == null) {
            this.properties = props;
            return;
        }
        Iterator<String> keys = props.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            if (!this.properties.has(name)) {
                try {
                    this.properties.put(name, props.opt(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    public int event_id;

    public long event_time;

    public JSONObject properties;

    @Override
    public int hashCode() {
        // Uses the id and whole seconds, so events with the same id in the same second hash alike:
        // id 5 at 2500 ms gives 31*(31*1+5)+2 = 1118.
        int[] values = {event_id, (int) (event_time / 1000)};
        final int prime = 31;
        int startHashCode = 1;
        int hash = startHashCode;

        for (int v : values) {
            hash = prime * hash + v;
        }

        return hash;
    }
}
