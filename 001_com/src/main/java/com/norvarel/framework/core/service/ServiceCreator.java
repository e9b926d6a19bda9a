package com.norvarel.framework.core.service;

import androidx.annotation.NonNull;

/**
 * Makes (or hands back) the implementation of one registered service.
 */
public interface ServiceCreator<T> {
    @NonNull
    T create(Object... constructorParams);
}
