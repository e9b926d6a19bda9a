/*
 * Stand-in for LiveEventBus (served only as an AAR): channels by key or event class over LiveData,
 * so observers bound to a lifecycle get events only while it is started. Posts from any thread are
 * delivered on the main thread. An observer is added to a channel once (as LiveData adds one once).
 */
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.jeremyliao.liveeventbus.core.Observable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveEventBus {
    private static final Map<String, Channel<?>> CHANNELS = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static Observable<Object> get(String key) {
        return (Observable<Object>) CHANNELS.computeIfAbsent(key, k -> new Channel<>());
    }

    @SuppressWarnings("unchecked")
    public static <T extends LiveEvent> Observable<T> get(Class<T> eventType) {
        return (Observable<T>) CHANNELS.computeIfAbsent(eventType.getName(), k -> new Channel<>());
    }

    private static final class Channel<T> implements Observable<T> {
        private final MutableLiveData<T> data = new MutableLiveData<>();
        private final Handler main = new Handler(Looper.getMainLooper());
        private final Map<Observer<T>, Boolean> forever = new ConcurrentHashMap<>();
        private int posted;

        @Override
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                posted++;
                data.setValue(value);
            } else {
                main.post(() -> post(value));
            }
        }

        /** Lets through only what is posted after the subscription. */
        private Observer<T> fresh(Observer<T> observer) {
            int seen = posted;
            return value -> {
                if (posted > seen) {
                    observer.onChanged(value);
                }
            };
        }

        @Override
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            data.observe(owner, fresh(observer));
        }

        @Override
        public void observeForever(Observer<T> observer) {
            if (forever.putIfAbsent(observer, true) == null) {
                data.observeForever(fresh(observer));
            }
        }

        @Override
        public void observeStickyForever(Observer<T> observer) {
            data.observeForever(observer);
        }
    }
}
