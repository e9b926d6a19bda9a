package com.quaveza.gcenter.base.api.base;

public interface IRequestCallback<T> {
    void onSuccess(T response);

    void onFailed(BasicApiException e);

    void onCancel();
}
