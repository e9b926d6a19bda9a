/*
 * Base RxJava observer for API calls that turns every outcome into one of two callbacks followed
 * by onFinish. onSubscribe hands the Disposable to the view model. onNext checks ApiResponse
 * values for failure, showing the server message and logging out on code -1001, then always passes
 * the value to onResult. onError reduces any throwable to an ApiException with a code and a
 * localised message and routes it through doOnError. onComplete does nothing, so onFinish runs
 * once per onNext or error, not at completion.
 */
package com.lanrorex.basebiz.api;

import android.net.ParseException;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonParseException;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.utils.ToastUtil;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bizlib.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiResultObserver<T> implements Observer<T> {

    private static final int BAD_GATEWAY = 502;
    private static final int FORBIDDEN = 403;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int UNAUTHORIZED = 401;
    /**
     * Messages are read from resources when the observer is constructed.
     */
    private final String networkMsg = StringUtils.getString(R.string.network_http_error);
    private final String parseMsg = StringUtils.getString(R.string.network_parse_error);
    private final String connectMsg = StringUtils.getString(R.string.network_connect_error);
    private final String certMsg = StringUtils.getString(R.string.network_cert_verify_error);
    private final String unknownMsg = StringUtils.getString(R.string.network_unknown);

    private BaseViewModel viewModel;
    private boolean showErrorToast = true;
    private boolean ignoreTokenInvalid = false;

    public ApiResultObserver(BaseViewModel viewModel) {
        this(viewModel, true);
        setup();
    }

    public ApiResultObserver(BaseViewModel viewModel, boolean showErrorToast) {
        this.viewModel = viewModel;
        this.showErrorToast = showErrorToast;
        setup();
    }

    @Override
    public void onComplete() {
    }

    public void setIgnoreTokenInvalid(boolean ignoreTokenInvalid) {
        this.ignoreTokenInvalid = ignoreTokenInvalid;
    }
    /**
     * Order is toast, subclass onError, then onFinish; with showErrorToast false, only the last
     * two run.
     */
    protected void doOnError(@NonNull ApiException e) {
        if (showErrorToast) {
            ToastUtil.toastLongMessage(e.getDisplayMessage());
        }
        onError(e);
        onFinish();
    }

    protected abstract void onError(@NonNull ApiException apiException);

    protected void onFinish() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Throwable throwable = e;
        LogUtils.w(ITApiUrlConfig.TAG, e);
        //取异常链中最后一个仍带有 cause 的异常
        while (e.getCause() != null) {
            throwable = e;
            e = e.getCause();
        }
        //apiexception
        ApiException ex;
        if (throwable instanceof HttpException) {
            // HTTP 错误
            HttpException httpException = (HttpException) throwable;
            // The HTTP status becomes the code, so a 404 response gives code 404; the other
            // branches use the negative ApiException constants.
            ex = new ApiException(throwable, httpException.code());
            ex.setDisplayMessage(networkMsg);
        } else if (throwable instanceof ConnectException || throwable instanceof ConnectionShutdownException) {
            // 网络连接异常
            ex = new ApiException(throwable, ApiException.CONNECT_ERROR);
            ex.setDisplayMessage(connectMsg);
        } else if (throwable instanceof JsonParseException || throwable instanceof JSONException || throwable instanceof ParseException) {
            // 解析数据异常
            ex = new ApiException(throwable, ApiException.PARSE_ERROR);
            ex.setDisplayMessage(parseMsg);
        } else if (throwable instanceof SSLHandshakeException) {
            // SSL证书异常
            ex = new ApiException(throwable, ApiException.CERT_ERROR);
            ex.setDisplayMessage(certMsg);
        } else {
            // 其他抛出的运行时异常
            ex = new ApiException(throwable, ApiException.UNKNOWN);
            ex.setDisplayMessage(unknownMsg);
        }
        doOnError(ex);
    }

    @Override
    public final void onNext(@NonNull T rsp) {
        // Only failed ApiResponse values get the toast and the -1001 check. onResult still
        // receives them, so subclasses must test isSucceed themselves.
        if (rsp instanceof ApiResponse && !((ApiResponse) rsp).isSucceed()) {

            ApiResponse response = (ApiResponse) rsp;
            if (showErrorToast && ObjectUtils.isNotEmpty(response.getMessage())) {
                ToastUtil.toastLongMessage(response.getMessage());
            }

            if (!ignoreTokenInvalid && response.getCode() == -1001) {
                // 注销登录
              AccountManager.getInstance().logOut();
            }
        }
        onResult(rsp);
        this.onFinish();
    }

    protected abstract void onResult(@NonNull T rsp);

    /**
     * Runs inside the base constructor, before a subclass's own field initialisers, so an override
     * sees those fields at their default values.
     */
    protected void setup() {
    }

    protected void showSeverMessage(String message) {
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Clearing the field means only the first Disposable is registered, and the observer keeps
        // no reference to the view model afterwards.
        if (viewModel != null) {
            viewModel.addDisposable(d);
            viewModel = null;
        }
    }

}
