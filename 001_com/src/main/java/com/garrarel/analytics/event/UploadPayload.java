/*
 * Plain holder that pairs the encoded upload string with the ids of the events it contains; the
 * ids list is stored as given, not copied.
 */
package com.garrarel.analytics.event;

import java.util.List;

public class UploadPayload {
    private String encodedData;
    private List<Integer> eventIds;

    public void setEncodedData(String data) {
        this.encodedData = data;
    }
    public String getEncodedData() {
        return encodedData;
    }
    public List<Integer> getEventIds() {
        return eventIds;
    }
    public void setEventIds(List<Integer> eventIds) {
        this.eventIds = eventIds;
    }
}
