package com.garrarel.analytics.network;

public enum HttpMethod {
    GET, POST
}
