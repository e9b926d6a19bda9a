package com.garrarel.analytics.network;

import android.text.TextUtils;

import com.garrarel.analytics.GrowthAnalytics;
import com.garrarel.analytics.GrowthConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpUtils {

    public static Map<String, String> defaultHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        headers.put("Accept-Charset", "UTF-8");
        return headers;
    }

    /**
     * Default headers plus the SDK version and, when known, the user agent.
     */
    public static Map<String, String> getCommonHeaders() {
        Map<String, String> headers = defaultHeaders();
        headers.put("X-Sdk-Version", GrowthAnalytics.SDK_VERSION);
        if (!TextUtils.isEmpty(GrowthConfig.userAgent)) {
            headers.put("User-Agent", GrowthConfig.userAgent);
        }
        return headers;
    }

    public static boolean isRedirect(int code) {
        return code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308;
    }

    /**
     * The Location header, resolved against the URL that was asked for when it is relative.
     */
    public static String getRedirectLocation(HttpURLConnection connection, String url) {
        String location = connection.getHeaderField("Location");
        if (location == null || url == null) {
            return location;
        }
        try {
            return new URL(new URL(url), location).toString();
        } catch (IOException e) {
            return location;
        }
    }

    /**
     * Reads the stream as UTF-8 text and closes it; a null stream gives null.
     */
    public static String readStream(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
