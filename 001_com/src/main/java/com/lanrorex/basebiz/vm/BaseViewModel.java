/*
 * Base ViewModel that pairs one LiveData holding the screen's main data with a status code. Each
 * setter writes the status first and then posts the data, so observers can check isLoading,
 * isError and the other flags when the value arrives. Rx subscriptions are gathered with
 * addDisposable and disposed when the ViewModel is cleared.
 */
package com.lanrorex.basebiz.vm;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseViewModel<MainData> extends ViewModel {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_EMPTY = 3;
    public static final int STATUS_CANCEL = 4;

    /**
     * Volatile so a status written on a background thread is visible to the is* checks made on
     * another thread.
     */
    private volatile int status = STATUS_IDLE;

    private CompositeDisposable compositeDisposable;

    /**
     * Creates the container lazily, so a call after dispose() starts a fresh one rather than
     * adding to a disposed container.
     */
    public void addDisposable(Disposable d) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }


    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    protected MutableLiveData<MainData> mainData = new MutableLiveData<>();

    public <T> MutableLiveData<MainData> getMainData() {
        return mainData;
    }

    protected int page = 1;

    protected void setIdle(@NonNull MainData data) {
        status = STATUS_IDLE;
        // postValue delivers on the main thread later, so the status changes at once while
        // observers see the data afterwards; of several posts made before delivery, only the last
        // is kept.
        mainData.postValue(data);
    }

    protected void setLoading() {
        // Reposts the current value so observers learn of the loading state without new data; the
        // value may be null before any data is set.
        setLoading(mainData.getValue());
    }

    protected void setError(MainData data) {
        status = STATUS_ERROR;
        mainData.postValue(data);
    }

    protected void setLoading(MainData data) {
        status = STATUS_LOADING;
        mainData.postValue(data);
    }

    protected void setEmpty(MainData data) {
        status = STATUS_EMPTY;
        mainData.postValue(data);
    }

    /**
     * 标记是否空闲
     *
     * @return true-空闲，false-非空闲
     */
    public boolean isIdle() {
        return status == STATUS_IDLE;
    }

    public boolean isLoading() {
        return status == STATUS_LOADING;
    }

    public boolean isEmpty() {
        return status == STATUS_EMPTY;
    }

    public boolean isError() {
        return status == STATUS_ERROR;
    }


    /**
     * getValue reflects a posted value only after delivery, so this can still be false just after
     * setIdle.
     */
    public boolean isIdleWithData() {
        return isIdle() && mainData.getValue() != null;
    }


    @Deprecated
    protected void doLoadData() {

    }

    @Deprecated
    public <T> MutableLiveData<MainData> loadData() {
        doLoadData();
        return mainData;
    }


    @CallSuper
    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the pending subscriptions so none outlives the ViewModel.
        dispose();
    }
}
