/*
 * Runs HTTP GET and POST requests on the AsyncTask thread pool and delivers the decoded body to an
 * HttpCallback on the main thread. Calling get() builds the shared instance once, and its
 * constructor tries by reflection to make the pool's work queue unbounded. Each task fills an
 * HttpResponse in doInBackground. It reads the body through the 5 MiB-capped reader and converts
 * it with Gson to the callback's own type argument. onPostExecute then calls onSuccess when the
 * status was 200 with no exception, and onFail otherwise. GET adds params as a query string plus
 * optional headers, while POST sends params as a JSON body.
 */
package com.norvarel.bridge.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;

public class HttpLite {

    public static final String REPORT_TYPE = "http_lite";
    public static final String REPORT_OOM = "REPORT_OOM";

    /**
     * Reads AsyncTask's private static sPoolWorkQueue and sets that LinkedBlockingQueue's capacity
     * field to Integer.MAX_VALUE, so the shared pool's queue has no practical bound for the tasks
     * below. Any reflection failure is only printed, and the instance is still created.
     */
    private HttpLite() {
        try {
            Field field;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                field = AsyncTask.class.getDeclaredField("sPoolWorkQueue");
            } else {
                field = null;
            }

            field.setAccessible(true);
            LinkedBlockingQueue<Runnable> workQueue = (LinkedBlockingQueue<Runnable>) field.get(null);
            Field capacity = workQueue.getClass().getDeclaredField("capacity");
            capacity.setAccessible(true);
            capacity.set(workQueue, Integer.MAX_VALUE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * URL-encodes each key and value as UTF-8 and joins them as key=value&, in the map's iteration
     * order, with null values sent as empty. For example {a:"1", b:null} builds "a=1&b=&" and
     * returns "a=1&b=".
     */
    public static String flattenParams(Map<String, String> data) throws Exception {
        StringBuilder serverPostTools = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            serverPostTools.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            serverPostTools.append("=");
            serverPostTools.append(URLEncoder.encode(entry.getValue() == null ? "" : String.valueOf(entry.getValue()), "UTF-8"));
            serverPostTools.append("&");
        }

        int length = serverPostTools.length();
        // The trailing '&' is cut only when the text is longer than 2 characters. An empty map
        // gives "", and a lone empty key with an empty value gives "=&" unchanged.
        if (length > 2) {
            return serverPostTools.toString().substring(0, length - 1);
        } else {
            return serverPostTools.toString();
        }
    }

    /**
     * Created lazily on the first get() call, with no locking around the null check.
     */
    private static HttpLite mHttpLite;

    public static HttpLite get() {
        if (mHttpLite == null) {
            mHttpLite = new HttpLite();
        }

        return mHttpLite;
    }

    /**
     * Same as the four-argument doGet, but with no extra request headers.
     */
    public <T> void doGet(String url, Map params, HttpCallback<T> callback) {
        doGet(url, params, null, callback);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public <T> void doGet(String url, Map params, Map<String, String> headerParams, HttpCallback<T> callback) {
        try {
            // Scheduling errors are printed and swallowed, so neither onSuccess nor onFail is
            // called in that case.
            new GetTask<T>(params, headerParams, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } catch (Throwable e) {
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public <T> AsyncTask doPost(String url, Map params, HttpCallback<T> callback) {
        // Returns the started task so the caller can cancel or inspect it. Unlike doGet,
        // scheduling exceptions propagate to the caller here.
        return new PostTask<T>(params, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * Reads to end of stream in 1024-byte chunks, closes the stream and decodes the whole body as
     * UTF-8, with no size limit.
     */
    private static String inputStream2String(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int count = -1;
        while ((count = in.read(data)) != -1)
            bos.write(data, 0, count);
        in.close();
        bos.close();

        return new String(bos.toByteArray(), "utf-8");
    }

    /**
     * Like inputStream2String, but gives up after 5 * 1024 * 1024 = 5,242,880 bytes. The
     * connection argument is not read. Callers treat the empty result as "no body".
     */
    private static String inputStream2StringSafe(URLConnection connection, InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] data = new byte[1024];
            int count = 0;
            int total = 0;

            while ((count = in.read(data)) != -1) {
                bos.write(data, 0, count);
                total += count;
                // A 5,243,000-byte body crosses the limit on its last chunk and yields "". The
                // stream is left open on that early return.
                if (total > 5 * 1024 * 1024) {
                    return "";
                }
            }

            in.close();
            bos.close();

            return new String(bos.toByteArray(), "utf-8");
        } catch (IOException e) {
            // IOException is rethrown so the task records it and reports onFail. Any other
            // Throwable, such as an OutOfMemoryError on a large buffer, is printed and turns into
            // "".
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * The tasks find T by casting getClass().getGenericSuperclass() to ParameterizedType. So a
     * callback must be a direct subclass with a concrete argument, such as new HttpCallback<Foo>()
     * {}. Otherwise the cast throws and the request ends in onFail.
     */
    public static abstract class HttpCallback<T> {
        public void onPreExecute() {

        }

        /**
         * Runs on the background thread, before onSuccess, and only for results that Gson parsed.
         */
        public void preProcess(T result) {

        }

        public abstract void onSuccess(T result);

        /**
         * The exception is null when the request finished without error but the status was not
         * 200.
         */
        public void onFail(Exception exception) {

        }
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    static class PostTask<T> extends AsyncTask<String, Integer, HttpResponse<T>> {

        private HttpCallback<T> mCallback;
        private Map mParams;

        public PostTask(Map params, HttpCallback<T> callback) {
            mCallback = callback;
            mParams = params;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected HttpResponse<T> doInBackground(String... strings) {
            HttpResponse<T> response = new HttpResponse<T>();
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                if (mParams != null) {
                    // The raw map is serialized by org.json's JSONObject. When mParams is null, no
                    // body is written at all.
                    JSONObject object = new JSONObject(mParams);
                    conn.getOutputStream().write(object.toString().getBytes("utf-8"));
                    conn.getOutputStream().flush();
                    conn.getOutputStream().close();
                }
                // Reading the response code completes the request. A status other than 200 is only
                // recorded, and the body is left unread.
                int code = conn.getResponseCode();
                response.setCode(code);

                if (code == 200) {
                    String result = inputStream2StringSafe(conn, conn.getInputStream());
                    if (mCallback != null && !TextUtils.isEmpty(result)) {
                        // The generic superclass is read from the callback's runtime class, which
                        // is why anonymous subclasses with a concrete type argument are needed.
                        ParameterizedType parameterizedType = (ParameterizedType) mCallback.getClass().getGenericSuperclass();

                        // For HttpCallback<Void> the body is dropped, preProcess is skipped, and
                        // onSuccess receives null.
                        if (parameterizedType.getActualTypeArguments()[0] != Void.class) {
                            T t = new Gson().fromJson(result, parameterizedType.getActualTypeArguments()[0]);
                            mCallback.preProcess(t);
                            response.setT(t);
                        }
                    }
                }

            } catch (Exception e) {
                response.setException(e);
                e.printStackTrace();
            }
            return response;
        }

        @Override
        protected void onPostExecute(HttpResponse<T> tHttpResponse) {
            // Runs on the main thread. doInBackground always returns a response object, so the
            // only split is success versus failure.
            if (mCallback != null && tHttpResponse != null) {
                if (tHttpResponse.isSuccess()) {
                    mCallback.onSuccess(tHttpResponse.getT());
                } else {
                    mCallback.onFail(tHttpResponse.getException());
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    static class GetTask<T> extends AsyncTask<String, Integer, HttpResponse<T>> {

        private HttpCallback<T> mCallback;
        private Map mParams;
        private Map<String, String> mHeaderParams;

        public GetTask(Map params, Map headparams, HttpCallback<T> callback) {
            this.mCallback = callback;
            this.mParams = params;
            this.mHeaderParams = headparams;
        }

        /**
         * 判断是否为文本格式
         */
        public boolean isText(String contentType) {
            // Uses substring matching, so "application/json; charset=utf-8" and
            // "text/plain;charset=UTF-8" both count as text. A null or empty header counts as not
            // text.
            if (TextUtils.isEmpty(contentType)) {
                return false;
            }

            if (contentType.contains("application/json")) {
                return true;
            }

            if (contentType.contains("text/plain")) {
                return true;
            }

            return false;
        }

        @Override
        protected void onPreExecute() {
            // Lets the callback act on the main thread before the background request starts.
            if (mCallback != null) {
                mCallback.onPreExecute();
            }
        }

        @Override
        protected HttpResponse<T> doInBackground(String... strings) {
            HttpResponse<T> response = new HttpResponse<T>();
            HttpURLConnection conn = null;
            try {
                String url;
                String parameters = "";
                if (mParams != null) {
                    parameters = HttpLite.flattenParams(mParams);
                    if (!TextUtils.isEmpty(parameters)) {
                        parameters = "?" + parameters;
                    }
                }

                url = strings[0] + parameters;

                URL uri = new URL(url);
                conn = (HttpURLConnection) uri.openConnection();

                conn.setRequestMethod("GET");
                // Sets 10 seconds for connecting and 10 seconds for reading. A timeout throws,
                // which is stored in the response and leads to onFail.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10 * 1000);
                if (mHeaderParams != null && !mHeaderParams.isEmpty()) {
                    for (Map.Entry<String, String> entry : mHeaderParams.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();
                        // Entries with an empty key or an empty value are skipped instead of being
                        // sent as blank headers.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            conn.setRequestProperty(key, value);
                        }
                    }
                }

                int code = conn.getResponseCode();
                response.setCode(code);

                if (code == 200) {
                    String contentType = conn.getHeaderField("Content-Type");
                    // For an APK or mp4 response the body is not read. The response keeps code 200
                    // and no result, so onSuccess(null) follows.
                    if ("application/vnd.android.package-archive".equals(contentType)) {
                        return response;
                    } else if ("video/mp4".equals(contentType)) {
                        return response;
                    } else {
                        // Non-text content types, or having no callback, also leave the body
                        // unread and end in onSuccess(null).
                        if (isText(contentType) && mCallback != null) {
                            String result = inputStream2StringSafe(conn, conn.getInputStream());
                            if (!TextUtils.isEmpty(result)) {
                                ParameterizedType parameterizedType = (ParameterizedType) mCallback.getClass().getGenericSuperclass();

                                // A String callback gets the raw body without Gson and without
                                // preProcess.
                                if (parameterizedType.getActualTypeArguments()[0] == String.class) {
                                    response.setT((T) result);
                                } else if (parameterizedType.getActualTypeArguments()[0] != Void.class) {
                                    T t = new Gson().fromJson(result, parameterizedType.getActualTypeArguments()[0]);
                                    mCallback.preProcess(t);
                                    response.setT(t);
                                }
                            }
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                response.setException(e);
            } finally {
                // Runs on every exit path, including the early returns for APK and video content.
                if (null != conn) {
                    try {
                        conn.disconnect();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return response;
        }

        @Override
        protected void onPostExecute(HttpResponse<T> tHttpResponse) {
            if (mCallback != null && tHttpResponse != null) {
                if (tHttpResponse.isSuccess()) {
                    mCallback.onSuccess(tHttpResponse.getT());
                } else {
                    mCallback.onFail(tHttpResponse.getException());
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void execute(Runnable runnable) {
        try {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(runnable);
        } catch (Throwable e) {
            if (e != null) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Result holder passed from doInBackground to onPostExecute. code stays 0 when the request
     * failed before a status arrived, so isSuccess is false then.
     */
    static class HttpResponse<T> {
        private int code;
        private Exception exception;
        private T t;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public Exception getException() {
            return exception;
        }

        public void setException(Exception exception) {
            this.exception = exception;
        }

        public T getT() {
            return t;
        }

        public void setT(T t) {
            this.t = t;
        }

        public boolean isSuccess() {
            return code == 200 && exception == null;
        }
    }
}
