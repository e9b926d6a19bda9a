/*
 * Stand-in for LiveEventBus's Observable (the library is served only as an AAR): one event channel.
 * observe/observeForever take only events posted after they subscribe; observeStickyForever also
 * takes the last one posted.
 */
package com.jeremyliao.liveeventbus.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public interface Observable<T> {
    void post(T value);

    void observe(LifecycleOwner owner, Observer<T> observer);

    void observeForever(Observer<T> observer);

    void observeStickyForever(Observer<T> observer);
}
