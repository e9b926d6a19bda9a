/*
 * Stand-in for lifecycle-livedata's LiveData (served only as an AAR): a value held on the main
 * thread. An observer bound to a lifecycle gets changes only while that lifecycle is at least
 * started (the latest value on becoming started, if it has not seen it) and is dropped when it is
 * destroyed; observeForever observers are always active. postValue hands the value to the main
 * thread.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiveData<T> {
    private final Map<Observer<? super T>, Binding> bindings = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private T value;
    private int version;

    private final class Binding implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        int seen;

        Binding(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        boolean active() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        void dispatch() {
            if (active() && seen < version) {
                seen = version;
                observer.onChanged(value);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeObserver(observer);
            } else {
                dispatch();
            }
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || bindings.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(observer, owner);
        bindings.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    public void observeForever(Observer<? super T> observer) {
        Binding binding = new Binding(observer, null);
        if (bindings.putIfAbsent(observer, binding) == null) {
            binding.dispatch();
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = bindings.remove(observer);
        if (binding != null && binding.owner != null) {
            binding.owner.getLifecycle().removeObserver(binding);
        }
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("setValue off the main thread");
        }
        this.value = value;
        version++;
        for (Binding binding : bindings.values()) {
            binding.dispatch();
        }
    }

    protected void postValue(T value) {
        main.post(() -> setValue(value));
    }
}
