/*
 * Builds services by reflection from a Class or a class name, leaving the construction itself to
 * subclasses through newService. Without singleton every create builds a new instance; with it,
 * the first successful build is cached and returned afterwards.
 */
package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

public abstract class LazyConstructorServiceCreator<T> implements ServiceCreator<T> {
    protected final boolean singleton;
    protected volatile T result = null;
    protected Class<T> implementClass;
    protected String implementClassString;

    public LazyConstructorServiceCreator(String implementClassString, boolean singleton) {
        this.implementClassString = implementClassString;
        this.singleton = singleton;
    }

    public LazyConstructorServiceCreator(Class<T> implementClass, boolean singleton) {
        this.implementClass = implementClass;
        this.singleton = singleton;
    }

    @NonNull
    @Override
    public T create(Object... constructorParams) {
        if (!singleton) {
            try {
                // A set Class wins; otherwise the name is resolved by Class.forName on every call.
                Class<? extends T> clazz = implementClass != null ? implementClass : (Class<? extends T>) Class.forName(implementClassString);
                return newService(clazz, constructorParams);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
        if (result != null) {
            return result;
        }
        // result is volatile and rechecked under the lock, so racing threads build only once;
        // constructorParams on later calls are ignored.
        synchronized (this) {
            if (result != null) {
                return result;
            }
            try {
                Class<? extends T> clazz = implementClass != null ? implementClass : (Class<? extends T>) Class.forName(implementClassString);
                result = newService(clazz, constructorParams);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }
        return result;
    }

    @NonNull
    protected abstract T newService(Class<? extends T> clazz, Object... constructorParams);
}
