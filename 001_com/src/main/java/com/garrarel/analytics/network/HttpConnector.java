/*
 * Performs one blocking GET or POST over HttpURLConnection and folds every outcome into an
 * HttpResult instead of throwing. get and post open and configure the connection, send the headers
 * and any body, then hand the connection to readResponse. readResponse reads the body or the error
 * stream and always disconnects. A failure at any step becomes an errorResponse whose code stays
 * 0, and HttpRequest2 treats that like any other non-success status.
 */
package com.garrarel.analytics.network;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 实际HTTP请求实现类
 */
class HttpConnector {
    /**
     * Set by get and post before connecting so readResponse can resolve a redirect target against
     * the URL just requested; it is static and shared by every instance.
     */
    private static String lastUrl;
    private static final int CONNECT_TIMEOUT_MS = 30*1000;
    private static final int READ_TIMEOUT_MS = 30*1000;

    /**
     * http get请求
     * @param url HTTP URL
     * @param headers HTTP request header
     * @return {@link HttpResult}
     */
    HttpResult get(String url, Map<String, String> headers) {
        try {
            lastUrl = url;
            HttpURLConnection connection = openConnection2(url, "GET");
            if (headers != null) {
                applyHeaders(connection, headers);
            }

            connection.connect();
            return readResponse(connection);
        } catch (Exception e) {
            return errorResponse(e);
        }
    }

    HttpResult post(String url, String body, String contentType, Map<String, String> headers) {
        HttpURLConnection connection;
        BufferedWriter writer = null;
        try {
            lastUrl = url;
            connection = openConnection2(url, "POST");
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (headers != null) {
                applyHeaders(connection, headers);
            }

            // The body is written only after connect and only when non-empty; an empty body sends
            // a POST with no content.
            connection.connect();

            if (!TextUtils.isEmpty(body)) {
                writer = new BufferedWriter(
                        new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                writer.write(body);
                writer.flush();
            }
            return readResponse(connection);
        } catch (Exception e) {
            return errorResponse(e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                }
            }
        }
    }

    private HttpURLConnection openConnection2(String url, String httpMethod) throws IOException{
        HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
        connection.setRequestMethod(httpMethod);
        connection.setUseCaches(false);
        // Each limit is 30 seconds; going past either throws, and the request ends as an
        // errorResponse.
        connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        connection.setReadTimeout(READ_TIMEOUT_MS);

        if (httpMethod.equals("POST")) {
            connection.setDoOutput(true);
        }
        return connection;
    }

    private void applyHeaders(HttpURLConnection connection, Map<String, String> headers){
        if (headers != null) {
            for (String key : headers.keySet()) {
                connection.setRequestProperty(key, headers.get(key));
            }
        }
    }

    private HttpResult readResponse(HttpURLConnection connection){
        HttpResult resp = new HttpResult();
        try {
            resp.code = connection.getResponseCode();
            if (HttpUtils.isRedirect(resp.code)) {
                resp.location = HttpUtils.getRedirectLocation(connection, lastUrl);
            }
            resp.contentLength = connection.getContentLength();
            // Codes below 400, redirects included, read the normal stream into result; 400 and
            // above read the error stream into errorMsg.
            if (resp.code < 400) {
                resp.result = HttpUtils.readStream(connection.getInputStream());
            } else {
                resp.errorMsg = HttpUtils.readStream(connection.getErrorStream());
            }
        } catch (IOException e) {
            return errorResponse(e);
        } finally {
            if (connection != null) {
                // Disconnecting in finally releases the connection whether reading succeeded or
                // threw.
                connection.disconnect();
            }
        }

        return resp;
    }

    private HttpResult errorResponse(Exception e){
        HttpResult resp = new HttpResult();
        // code keeps its default of 0, so callers can tell a transport failure from an HTTP error
        // by the zero code and the exception.
        resp.exception = e;
        resp.errorMsg = e.getMessage();
        return resp;
    }
}
