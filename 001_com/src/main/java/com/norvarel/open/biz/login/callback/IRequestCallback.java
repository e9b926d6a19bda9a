package com.norvarel.open.biz.login.callback;

public interface IRequestCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable throwable);

    void onCancel();
}
