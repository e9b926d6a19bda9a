/*
 * Lazy creator that instantiates the implementation class through its no-argument constructor,
 * ignoring any constructorParams.
 */
package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

/**
 * 通过无参构造方法创建服务
 */
public class LazyEmptyArgsServiceCreator<T> extends LazyConstructorServiceCreator<T> {

    public LazyEmptyArgsServiceCreator(String implementClazz, boolean singleton) {
        super(implementClazz, singleton);
    }

    public LazyEmptyArgsServiceCreator(Class<T> implementClazz, boolean singleton) {
        super(implementClazz, singleton);
    }

    @NonNull
    @Override
    protected T newService(Class<? extends T> clazz, Object... constructorParams) {
        try {
            // Class.newInstance needs an accessible no-argument constructor; a failure here is
            // wrapped, then wrapped again by the base class's catch.
            return clazz.newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }
}
