// Small stand-in for android.arch.lifecycle:livedata-core 1.1.1 (LiveData),
// written from the calls the support library 28 bytecode makes.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a value and hands it to observers whose lifecycle is at least started.
 *
 * @param <T> the type of the value
 */
public abstract class LiveData<T> {

    private final Map<Observer<? super T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private T data;
    private int version = -1;
    private int activeCount;

    /** Observes this value while the owner is started; the observer is dropped when the owner is destroyed. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        ObserverWrapper existing = observers.get(observer);
        if (existing != null) {
            if (existing.owner != owner) {
                throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
            }
            return;
        }
        ObserverWrapper wrapper = new ObserverWrapper(owner, observer);
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    /** Stops handing values to the observer. */
    public void removeObserver(Observer<? super T> observer) {
        ObserverWrapper wrapper = observers.remove(observer);
        if (wrapper != null) {
            wrapper.owner.getLifecycle().removeObserver(wrapper);
            wrapper.setActive(false);
        }
    }

    /** Returns the current value, or null if none was set. */
    public T getValue() {
        return data;
    }

    /** Tells whether any observer is active. */
    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    /** Sets the value on the main thread later. */
    protected void postValue(T value) {
        // Every posted value is set here in turn; LiveData instead keeps only the last value
        // posted before the main thread runs.
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }

    /** Sets the value and hands it to the active observers. */
    protected void setValue(T value) {
        // No thread check here, unlike LiveData, which throws when setValue runs off the main
        // thread.
        version++;
        data = value;
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values())) {
            if (observers.get(wrapper.observer) == wrapper) {
                wrapper.considerNotify();
            }
        }
    }

    /** Called when the number of active observers goes from 0 to 1. */
    protected void onActive() {
    }

    /** Called when the number of active observers goes from 1 to 0. */
    protected void onInactive() {
    }

    /** Follows one owner's lifecycle for one observer. */
    private class ObserverWrapper implements GenericLifecycleObserver {

        final LifecycleOwner owner;
        final Observer<? super T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            Lifecycle.State state = owner.getLifecycle().getCurrentState();
            if (state == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            setActive(state.isAtLeast(Lifecycle.State.STARTED));
        }

        void setActive(boolean newActive) {
            if (newActive == active) {
                return;
            }
            active = newActive;
            activeCount += active ? 1 : -1;
            if (active && activeCount == 1) {
                onActive();
            } else if (!active && activeCount == 0) {
                onInactive();
            }
            if (active) {
                considerNotify();
            }
        }

        void considerNotify() {
            if (!active || lastVersion >= version) {
                return;
            }
            if (!owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                setActive(false);
                return;
            }
            lastVersion = version;
            observer.onChanged(data);
        }
    }
}
