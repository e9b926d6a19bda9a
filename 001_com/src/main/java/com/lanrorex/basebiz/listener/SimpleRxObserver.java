/*
 * Base for RxJava 3 observers where subclasses must handle onSubscribe, while onNext, onComplete
 * and onError do nothing unless overridden, so errors are dropped by default.
 */
package com.lanrorex.basebiz.listener;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SimpleRxObserver<T> implements Observer<T> {

    @Override
    public abstract void onSubscribe(@NonNull Disposable d);

    @Override
    public void onNext(@NonNull T t) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

}
