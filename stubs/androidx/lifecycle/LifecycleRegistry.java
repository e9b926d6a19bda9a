/*
 * Stand-in for lifecycle-runtime's LifecycleRegistry (served only as an AAR): the lifecycle an
 * owner drives with handleLifecycleEvent. Observers of any kind (LifecycleEventObserver,
 * DefaultLifecycleObserver, @OnLifecycleEvent methods, through lifecycle-common's Lifecycling)
 * are brought up to the current state when added and then get each event in order.
 */
package androidx.lifecycle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, Entry> observers = new ConcurrentHashMap<>();
    private State state = State.INITIALIZED;

    private static final class Entry {
        final LifecycleEventObserver observer;
        State state = State.INITIALIZED;

        Entry(LifecycleObserver observer) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
        }
    }

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        Entry entry = new Entry(observer);
        if (state == State.DESTROYED || observers.putIfAbsent(observer, entry) != null) {
            return;
        }
        sync(entry);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void handleLifecycleEvent(Event event) {
        state = event.getTargetState();
        for (Entry entry : observers.values()) {
            if (observers.containsValue(entry)) {
                sync(entry);
            }
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    /** Moves one observer, event by event, to the registry's state. */
    private void sync(Entry entry) {
        while (entry.state != state && (observers.containsValue(entry) || state == State.DESTROYED)) {
            Event event = entry.state.compareTo(state) < 0 ? Event.upFrom(entry.state) : Event.downFrom(entry.state);
            if (event == null) {
                return;
            }
            entry.state = event.getTargetState();
            entry.observer.onStateChanged(owner, event);
        }
    }
}
