/*
 * Runs an HTTP request asynchronously on NetworkExecutor, following at most one redirect and
 * making a bounded number of attempts. The builder collects method, URL, query parameters, body,
 * headers, callback and retry count, and execute chooses a constructor. A POST without query
 * parameters sends its body as JSON, while a GET, or a POST with parameters, goes through the
 * method switch. Each attempt is a new executor task that builds an HttpConnector and treats only
 * 200 and 204 as success. Any other result follows a redirect, queues another attempt or reports
 * failure through the callback.
 */
package com.garrarel.analytics.network;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequest2 {
    /**
     * Set per request, not per attempt: once one redirect has been followed, later redirects count
     * as ordinary failures.
     */
    private boolean retried = false;

    public static class HttpRequestBuilder{
        private HttpMethod method;
        private String url;
        private String body;
        private Map<String, String> queryParams;
        private Map<String, String> headers;
        private HttpCallback callback;
        /**
         * The count is total attempts, not extra ones: the default 1 means a single try, and 3
         * means up to three.
         */
        private int retryCount = 1;

        public HttpRequestBuilder(HttpMethod method, String url){
            this.method = method;
            this.url = url;
        }

        public HttpRequestBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        public HttpRequestBuilder setQueryParams(Map<String, String> queryParams) {
            this.queryParams  = queryParams;
            return this;
        }

        public HttpRequestBuilder setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public HttpRequestBuilder setCallback(HttpCallback callback) {
            this.callback = callback;
            return this;
        }

        public HttpRequestBuilder setRetryCount(int retryCount){
            this.retryCount = retryCount;
            return this;
        }

        public void execute(){
            // A POST with query parameters sends them form-encoded as its body; a GET ignores any
            // body set on the builder.
            if(method == HttpMethod.POST && queryParams == null){
                new HttpRequest2(url, body, headers, retryCount, callback);
            } else {
                new HttpRequest2(method, url, queryParams, headers, retryCount, callback);
            }
        }
    }

    private String resolveContentType(Map<String, String> queryParams, String body) {
        // No Content-Type is set for form parameters or an empty body, because HttpConnector skips
        // an empty type; only a non-empty body is labelled JSON.
        if (queryParams != null) {
            return null;
        } else if (!TextUtils.isEmpty(body)) {
            return "application/json;charset=utf-8";
        } else {
            return null;
        }
    }

    private HttpRequest2(HttpMethod method, String url, Map<String, String> queryParams, Map<String, String> headers,
                         int retryCount, final HttpCallback callback){
        switch (method){
            case GET:
                requestWithRetry(url, queryParams, headers, retryCount, callback);
                break;
            case POST:
                requestWithBodyAndRetry(url, queryParams, "", headers, retryCount, callback);
                break;
        }
    }

    private void requestWithRetry(final String url, final Map<String, String> queryParams,
                                  final Map<String, String> headers,
                                  final int retryCount, final HttpCallback callback) {
        // A starting count of 0 or below still makes a single attempt with no retry.
        final int newRetryCount = retryCount - 1;
        NetworkExecutor.execute2(new Runnable() {
            @Override
            public void run() {
                HttpConnector connector = new HttpConnector();
                String newUrl = appendQueryParams(url, queryParams);
                HttpResult resp = connector.get(newUrl, headers);
                // Any other code, including 0 from a connection exception, counts as a failure
                // here. For retryCount 3 the attempts run with 3, 2 and 1, and the third sees
                // newRetryCount 0 and reports failure.
                if (resp.code == 200 || resp.code==204) {
                    if (callback != null) {
                        callback.notifySuccess(resp);
                    }
                } else {
                    // follow a redirect once, otherwise retry while attempts remain
                    if (!retried && HttpUtils.isRedirect(resp.code)){
                        retried = true;
                        // A redirect passes the current retryCount on, so it does not use up an
                        // attempt; retried is set first so that a second redirect falls through.
                        requestWithRetry(resp.location, queryParams, headers, retryCount, callback);
                    } else if (newRetryCount > 0) {
                        // The next attempt is queued straight away, with no delay between tries.
                        requestWithRetry(url, queryParams, headers, newRetryCount, callback);
                    } else {
                        if (callback != null) {
                            callback.notifyFailure(resp);
                        }
                    }
                }
            }
        });
    }

    private HttpRequest2(String url, String body, Map<String, String> headers, int retryCount, final HttpCallback callback){
        requestWithBodyAndRetry(url, null, body, headers, retryCount, callback);
    }

    private void requestWithBodyAndRetry(final String url, final Map<String, String> queryParams,
                                         final String body, final Map<String, String> headers,
                                         final int retryCount, final HttpCallback callback) {
        final int newRetryCount = retryCount - 1;
        NetworkExecutor.execute2(new Runnable() {
            @Override
            public void run() {
                HttpConnector connector = new HttpConnector();
                String newBody = resolveBody(queryParams, body);
                String contentType = resolveContentType(queryParams, body);
                // The connector gets whichever body resolveBody chose, form-encoded or raw. The
                // redirect and retry calls below pass the original body and parameters, so each
                // attempt rebuilds the body the same way.
                HttpResult resp = connector.post(url, newBody, contentType, headers);
                if (resp.code == 200 || resp.code == 204) {
                    if (callback != null) {
                        callback.notifySuccess(resp);
                    }
                } else {
                    if (!retried && HttpUtils.isRedirect(resp.code)) {
                        retried = true;
                        requestWithBodyAndRetry(resp.location, queryParams, body, headers, retryCount, callback);
                    } else if (newRetryCount > 0) {
                        requestWithBodyAndRetry(url, queryParams, body, headers, newRetryCount, callback);
                    } else {
                        if (callback != null) {
                            callback.notifyFailure(resp);
                        }
                    }
                }
            }
        });
    }

    /**
     * Values are URL-encoded, as in buildQueryString, so a Base64 payload's '+', '/' and '='
     * arrive intact.
     */
    private String appendQueryParams(String url, Map<String, String> queryParams) {
        if (null == url || queryParams == null) {
            return url ;
        }
        if (!url.contains("?")) {
            url += "?";
        } else {
            url += "&";
        }
        for (String key : queryParams.keySet()) {
            url += key + "=" + Uri.encode(queryParams.get(key)) + "&";
        }
        // Drops the trailing '&'. "/log?x=1" with {d: "a+b"} gives "/log?x=1&d=a%2Bb", and with an
        // empty map the added '?' or '&' is removed, so the URL comes back unchanged.
        return url.substring(0, url.length() - 1);
    }

    private String resolveBody(Map<String, String> queryParams, String body) {
        // Query parameters take priority over the body; with neither, null makes HttpConnector
        // send no content.
        if (queryParams != null) {
            return buildQueryString(queryParams);
        } else if (!TextUtils.isEmpty(body)) {
            return body;
        } else {
            return null;
        }
    }

    private String buildQueryString(Map<String, String> urlParams) {
        if (urlParams == null) {
            return null;
        }
        StringBuilder queryBuilder = new StringBuilder();
        boolean first = true;

        try {
            for (Map.Entry<String, String> entry : urlParams.entrySet()) {
                if (first)
                    first = false;
                else
                    queryBuilder.append("&");
                // URLEncoder uses form encoding, so a space becomes '+', whereas Uri.encode in
                // appendQueryParams gives %20.
                queryBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                queryBuilder.append("=");
                queryBuilder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is reported unsupported, the whole string is null, and the POST then goes
            // out with no body.
            return null;
        }

        return queryBuilder.toString();
    }
}
