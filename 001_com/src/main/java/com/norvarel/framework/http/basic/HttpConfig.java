package com.norvarel.framework.http.basic;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.http.model.BaseResponse;
import com.norvarel.framework.http.model.JFError;

/**
 * Settings of the request framework: the base URL of its services, and whether repeated failures
 * switch HTTP DNS on.
 */
public class HttpConfig {
    private static final HttpConfig sInstance = new HttpConfig();

    public String baseUrl;
    public boolean dnsRepair;

    public static HttpConfig getInstance() {
        return sInstance;
    }

    /**
     * Sees every response before its body is handed on.
     */
    public void parseNetworkResponse(BaseResponse response) {
        Logger.d("response " + response.code + " " + response.url);
    }

    /**
     * Sees every failed response.
     */
    public void error(JFError error) {
        Logger.e("request failed: " + error.code + " " + error.message + " " + error.url);
    }
}
