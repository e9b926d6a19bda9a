/*
 * Passes only the first value this observer instance receives to onEvent and ignores every later
 * change.
 */
package com.lanrorex.basebiz.lifecycle;

import androidx.lifecycle.Observer;

public abstract class SingleObserver<T> implements Observer<T> {

    private boolean notified = false;

    public final void onChanged(T t) {
        if (!notified) {
            notified = true;
            onEvent(t);
        }
    }

    protected abstract void onEvent(T t);
}
