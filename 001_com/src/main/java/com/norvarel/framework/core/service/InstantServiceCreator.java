/*
 * Serves a fixed instance: create returns the object passed to the constructor on every call.
 */
package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

import com.norvarel.framework.core.log.Logger;

/**
 * 单例服务, 直接返回传入的实例
 */
public class InstantServiceCreator<T> implements ServiceCreator<T> {

    private final T instant;

    public InstantServiceCreator(T instant) {
        this.instant = instant;
    }

    @NonNull
    @Override
    public T create(Object... constructorParams) {
        // A no-argument call still passes an empty, non-null array, so it logs too.
        if (constructorParams != null) {
            Logger.d("Useless constructorParams for InstantServiceCreator.create function!");
        }
        return instant;
    }
}
