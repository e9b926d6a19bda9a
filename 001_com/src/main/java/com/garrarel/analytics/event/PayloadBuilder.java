/*
 * Turns one event or a batch into an UploadPayload holding the encoded request data and the
 * hashCodes of the events it carries, which EventCache uses to delete their stored copies after a
 * successful upload.
 */
package com.garrarel.analytics.event;

import androidx.annotation.NonNull;

import com.garrarel.analytics.data.databean.EventInfo;
import com.garrarel.analytics.data.databean.RequestDataInfo;
import com.garrarel.analytics.util.Base64Coder;
import com.garrarel.analytics.util.DataUtils;
import com.garrarel.analytics.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class PayloadBuilder {

    public static UploadPayload buildSingleEventPayload(@NonNull EventInfo eventInfo) {
        RequestDataInfo requestDataInfo = new RequestDataInfo();
        requestDataInfo.putEvent(eventInfo);
        return buildPayload(requestDataInfo, eventInfo, null);
    }

    public static UploadPayload buildBatchPayload(@NonNull List<EventInfo> events) {
        RequestDataInfo requestDataInfo = new RequestDataInfo();
        requestDataInfo.putEvent(events);
        return buildPayload(requestDataInfo, null, events);
    }

    /**
     * Serializes to JSON, gzips it and Base64-encodes the bytes, so the result can travel as the
     * single query parameter of the GET upload.
     */
    public static String encodeRequestData(RequestDataInfo requestDataInfo) {
        String data = JsonUtils.toJsonString(requestDataInfo);
        byte[] bytes = DataUtils.gzipCompress(data);
        bytes = Base64Coder.encode(bytes, 2);
        return new String(bytes);
    }

    public static UploadPayload buildPayload(RequestDataInfo requestDataInfo, EventInfo eventInfo, List<EventInfo> events) {
        UploadPayload payload = new UploadPayload();
        payload.setEncodedData(encodeRequestData(requestDataInfo));

        // Ids are recomputed from hashCode on the same objects persistEvent keyed, after any
        // event_time shift it made, so they match the stored keys as long as the events are not
        // changed in between.
        List<Integer> eventIds = new ArrayList<>();
        if (eventInfo != null) {
            eventIds.add(eventInfo.hashCode());
        }
        if (events != null && !events.isEmpty()) {
            for (EventInfo info : events) {
                eventIds.add(info.hashCode());
            }
        }
        payload.setEventIds(eventIds);

        return payload;
    }
}
