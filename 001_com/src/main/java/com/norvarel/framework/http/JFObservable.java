/*
 * Wraps a Retrofit/RxJava request and routes its outcome into one of the framework's callback
 * types. A caller builds it with either a typed Response observable (plain calls and uploads) or a
 * raw ResponseBody observable (downloads), then calls async/get/post, upload or download. Each of
 * these first stores the callback and runs the network check, returning null if the check fails;
 * otherwise it subscribes, on the io scheduler except for a download marked sync. Responses and
 * errors pass through HttpConfig's parse and error hooks before the callback is told, and cancel
 * disposes whichever observer was subscribed last.
 */
package com.norvarel.framework.http;

import android.content.Context;
import android.text.TextUtils;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.utils.FileUtil;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.http.basic.DownManager;
import com.norvarel.framework.http.basic.HttpConfig;
import com.norvarel.framework.http.basic.HttpManager;
import com.norvarel.framework.http.callback.ApiCallback;
import com.norvarel.framework.http.callback.DownloadCallback;
import com.norvarel.framework.http.callback.FileCallback;
import com.norvarel.framework.http.dns.QttHttpDNS;
import com.norvarel.framework.http.download.RetryWhenNetworkException;
import com.norvarel.framework.http.model.APIStatus;
import com.norvarel.framework.http.model.BaseResponse;
import com.norvarel.framework.http.model.DownloadInfo;
import com.norvarel.framework.http.model.JFError;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

public class JFObservable<T> {

    /**
     * Static, so failures from every instance add to one count; it is only ever increased, so once
     * it reaches five the DNS check below runs on each later failure.
     */
    private static int errorCount;

    /**
     * Holds the current subscription so cancel can dispose it; each subscribing method replaces
     * it.
     */
    private DisposableObserver observer;
    private Observable<Response<T>> observable;
    private Context context;
    private Observable<ResponseBody> bodyable;
    private HttpConfig http = HttpConfig.getInstance();
    /**
     * Set by preCheck and read later by onResponse and onResponseError, so it must be set before
     * the observable emits.
     */
    private ApiCallback callback;

    public JFObservable() {
    }

    private void normalSubscribe() {
        observer = new DisposableObserver<Response<T>>() {
            @Override
            public void onNext(Response<T> response) {
                onResponse(response);
            }

            @Override
            public void onError(Throwable t) {
                onResponseError(t);
            }

            @Override
            public void onComplete() {

            }
        };

        // There is no observeOn, so onResponse and the callback run on the io thread that delivers
        // the response, not on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);
    }

    private boolean preCheck(ApiCallback callback) {
        this.callback = callback;
        // The callback is stored first so the response handlers can reach it; the check's result
        // decides whether any request is sent.
        return HttpManager.isNetWorkAvailable(context, callback);
    }

    public JFObservable async(ApiCallback callback) {
        if (preCheck(callback)) {
            normalSubscribe();
            return this;
        }
        // Callers get null instead of this instance when the check fails, so a chained call on the
        // result needs a null check.
        return null;
    }

    public void cancel() {
        // Calling it again, or before any subscription, does nothing.
        if (observer != null && !observer.isDisposed()) {
            observer.dispose();
        }
    }

    public JFObservable download(final DownloadInfo down, final DownloadCallback callback) {
        if (!preCheck(callback)) {
            return null;
        }

        observer = new DisposableObserver<DownloadInfo>() {
            @Override
            public void onNext(DownloadInfo info) {
                // The map step has already written the body to tempPath; here it is copied to
                // savePath and the callback receives the same DownloadInfo.
                File temp = new File(info.tempPath);
                File progress = new File(info.tempProgressPath);
                try {
                    FileUtil.copy(temp, new File(info.savePath));
                    Logger.d("onSuccess.");
                    callback.onSuccess(info);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onFailed(new APIStatus<>(-10000, e));
                } finally {
                    // Runs after both a successful and a failed copy, so the temp and progress
                    // files are removed either way.
                    FileUtil.deleteFile(temp);
                    FileUtil.deleteFile(progress);
                }
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("onError." + e.getMessage());
                // Every failure, including a write error rethrown from the map step, is reported
                // with code -10000.
                callback.onFailed(new APIStatus<>(-10000, e));
            }

            @Override
            public void onComplete() {
                Logger.d("onComplete.");
                callback.onCompleted();
            }
        };

        // With sync set no scheduler is applied, so the request, its retries and the save all run
        // on the thread that subscribes here.
        if (down.sync) {
            bodyable
                    .retryWhen(new RetryWhenNetworkException())
                    .map(new Function<ResponseBody, DownloadInfo>() {
                        @Override
                        public DownloadInfo apply(ResponseBody responseBody) throws Exception {
                            try {
                                File temp = new File(down.tempPath);
                                DownManager.save(responseBody, temp, down);
                            } catch (IOException e) {
                                Logger.e(e.toString());
                                // Rewrapped as a plain Exception carrying only the message, which
                                // then reaches onError above.
                                throw new Exception(e.getMessage());
                            }
                            return down;
                        }
                    })
                    .subscribe(observer);
        } else {
            // Otherwise the request runs on io, and observeOn keeps the save and the callbacks on
            // io threads as well.
            bodyable
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .retryWhen(new RetryWhenNetworkException())
                    .observeOn(Schedulers.io())
                    .map(new Function<ResponseBody, DownloadInfo>() {
                        @Override
                        public DownloadInfo apply(ResponseBody responseBody) throws Exception {
                            try {
                                File temp = new File(down.tempPath);
                                DownManager.save(responseBody, temp, down);
                            } catch (IOException e) {
                                Logger.e(e.toString());
                                throw new Exception(e.getMessage());
                            }
                            return down;
                        }
                    })
                    .subscribe(observer);
        }
        return this;
    }

    public JFObservable get(ApiCallback callback) {
        return async(callback);
    }

    public Observable<Response<T>> getObservable() {
        return observable;
    }

    public JFObservable post(ApiCallback callback) {
        return async(callback);
    }

    public JFObservable upload(final FileCallback callback) {
        if (!preCheck(callback)) {
            return null;
        }
        // Upload does not go through onResponse or HttpConfig's hooks; it reports failures with
        // code -10000 and hands the raw body to onSuccess.
        observer = new DisposableObserver<Response<T>>() {
            @Override
            public void onNext(Response<T> result) {
                // Called only when the transport succeeds; a non-2xx status is reported as a
                // failure.
                if (!result.isSuccessful()) {
                    callback.onFailed(new APIStatus<>(-10000, result.message()));
                    return;
                }
                callback.onSuccess(result.body());
            }

            @Override
            public void onError(Throwable t) {
                callback.onFailed(new APIStatus<>(-10000, t.getMessage()));
            }

            @Override
            public void onComplete() {
                callback.onCompleted();
            }
        };

        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(observer);

        return this;
    }

    /**
     * 同步返回数据
     */
    public <R> R sync(Response<String> call, Class<R> kClass, ApiCallback callback) {
        try {
            // The parse hook sees every response before its body is checked.
            http.parseNetworkResponse(new BaseResponse(call));

            int code = call.code();
            String jsonData = call.body();
            // An empty body counts as failure even for a 2xx status; for example, a 204 with no
            // body is reported as failed(204).
            if (TextUtils.isEmpty(jsonData)) {
                http.error(new JFError(call));
                callback.onFailed(APIStatus.failed(code));
                return null;
            }

            if (call.isSuccessful()) {
                R result = JSONUtils.toObj(jsonData, kClass);
                // A body that does not convert to kClass is reported as failed, yet null is still
                // returned, so the caller sees null in both cases.
                if (result == null) {
                    http.error(new JFError(call));
                    callback.onFailed(APIStatus.failed(code));
                }

                return result;
            } else {
                http.error(new JFError(call));
                callback.onFailed(APIStatus.failed(code, jsonData));
            }

        } catch (Exception e) {
            // Exceptions thrown while parsing or inside the callbacks are printed and end in a
            // null return with no further callback.
            e.printStackTrace();
        }
        return null;
    }

    public JFObservable(RequestUtils.Builder builder, Observable<Response<T>> observable) {
        this.context = builder.context;
        this.observable = observable;
    }

    /**
     * The boolean is not stored; download decides its threading from the DownloadInfo's own sync
     * field.
     */
    public JFObservable(RequestUtils.Builder builder, Observable<ResponseBody> bodyable, boolean sync) {
        this.context = builder.context;
        this.bodyable = bodyable;
    }

    /**
     * Returns true whenever a body was present, even for a non-2xx status, and false only for a
     * null body.
     */
    public boolean onResponse(Response<T> result) {
        http.parseNetworkResponse(new BaseResponse(result));

        int code = result.code();
        T data = result.body();
        if (data == null) {
            http.error(new JFError(result));
            callback.onFailed(APIStatus.failed(code));
            return false;
        } else {
            if (result.isSuccessful()) {
                // String bodies go to onSuccess and any other converted type to onResponse, so a
                // callback handling only one path does not see the other.
                if (data instanceof String) {
                    callback.onSuccess(data);
                } else {
                    callback.onResponse(data);
                }
            } else {
                http.error(new JFError(result));
                callback.onFailed(APIStatus.failed(code, data));
            }

            return true;
        }
    }

    public void onResponseError(Throwable error) {
        error.printStackTrace();
        errorCount++;
        if (http.dnsRepair) {
            QttHttpDNS instance = QttHttpDNS.getInstance(App.get());
            // For example, with dnsRepair on, the first four failures only count; the fifth, and
            // each later one while DNS is still off, calls openDns.
            if (errorCount >= 5 && !instance.isEnableDns()) {
                instance.openDns(App.get());
            }
        }

        // Network-level errors default to code 500 with the throwable's message; an HttpException
        // supplies the real status instead, so a 404 becomes APIStatus(404, message).
        int code = 500;
        APIStatus status = new APIStatus<>(code, error.getMessage());
        if (error instanceof HttpException) {
            HttpException httpEx = (HttpException) error;
            code = httpEx.code();
            status = new APIStatus<>(code, httpEx.getMessage());
        }
        callback.onFailed(status);
    }
}
