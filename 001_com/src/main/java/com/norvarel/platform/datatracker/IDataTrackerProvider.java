package com.norvarel.platform.datatracker;

import java.util.Map;

/**
 * What the host app gives the data tracker: who it is, where events go, when, and how to post.
 */
public interface IDataTrackerProvider {
    String getAppName();

    String getVestName();

    long getGlobalTimestamp();

    String getMemberId();

    String getServerAddress();

    String getDefaultTopic();

    String getCmdServerAddress();

    String getCmdTopic();

    String getInnoServerAddress();

    String getInnoTopic();

    boolean isDebugMode();

    IStrategy getTrackerStrategy();

    void postString(String url, Map<String, String> headers, String body, HttpRequestCallback callback);
}
