/*
 * Stand-in for android.arch.lifecycle:livedata-core's LiveData, which Maven Central does not
 * serve. Written from its callers (ComputableLiveData, the app's observers): it holds a value,
 * hands each new one to its active observers on the main thread, and counts an observer as active
 * while its owner is at least STARTED (or always, for observeForever).
 */
package android.arch.lifecycle;

import android.arch.core.executor.ArchTaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {

    private static final Object NOT_SET = new Object();

    private final Map<Observer<T>, ObserverWrapper> observers = new LinkedHashMap<>();
    private final Object pendingLock = new Object();
    private Object pendingValue = NOT_SET;
    private Object value = NOT_SET;
    private int version = -1;
    private int activeCount = 0;

    private final Runnable setPendingValue = new Runnable() {
        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            Object newValue;
            synchronized (pendingLock) {
                newValue = pendingValue;
                pendingValue = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
            return;
        LifecycleBoundObserver wrapper = new LifecycleBoundObserver(owner, observer);
        // The library's LiveData throws IllegalArgumentException when the same observer is added
        // with a different owner; this stub ignores the second call whatever the owner, and it
        // does not check for the main thread.
        if (observers.containsKey(observer))
            return;
        observers.put(observer, wrapper);
        owner.getLifecycle().addObserver(wrapper);
    }

    public void observeForever(Observer<T> observer) {
        // The library throws IllegalArgumentException here if the observer is already bound to an
        // owner; this stub returns without error.
        if (observers.containsKey(observer))
            return;
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        observers.put(observer, wrapper);
        wrapper.activeStateChanged(true);
    }

    public void removeObserver(Observer<T> observer) {
        ObserverWrapper removed = observers.remove(observer);
        if (removed == null)
            return;
        removed.detach();
        removed.activeStateChanged(false);
    }

    public void removeObservers(LifecycleOwner owner) {
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values()))
            if (wrapper instanceof LifecycleBoundObserver && ((LifecycleBoundObserver) wrapper).owner == owner)
                removeObserver(wrapper.observer);
    }

    /** Safe from any thread: only the last value posted before the main thread runs is set. */
    protected void postValue(T newValue) {
        boolean post;
        synchronized (pendingLock) {
            post = pendingValue == NOT_SET;
            pendingValue = newValue;
        }
        if (post)
            ArchTaskExecutor.getInstance().postToMainThread(setPendingValue);
    }

    /**
     * The library's setValue throws IllegalStateException off the main thread; this stub accepts
     * any thread.
     */
    protected void setValue(T newValue) {
        version++;
        value = newValue;
        for (ObserverWrapper wrapper : new ArrayList<>(observers.values()))
            considerNotify(wrapper);
    }

    public boolean hasActiveObservers() {
        return activeCount > 0;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    @SuppressWarnings("unchecked")
    private void considerNotify(ObserverWrapper wrapper) {
        if (!wrapper.active || value == NOT_SET || wrapper.lastVersion >= version)
            return;
        wrapper.lastVersion = version;
        wrapper.observer.onChanged((T) value);
    }

    private class ObserverWrapper {
        final Observer<T> observer;
        boolean active;
        int lastVersion = -1;

        ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        void activeStateChanged(boolean newActive) {
            if (newActive == active)
                return;
            active = newActive;
            boolean wasInactive = activeCount == 0;
            activeCount += active ? 1 : -1;
            if (wasInactive && active)
                onActive();
            if (activeCount == 0 && !active)
                onInactive();
            if (active)
                considerNotify(this);
        }

        void detach() {
        }
    }

    private class LifecycleBoundObserver extends ObserverWrapper implements GenericLifecycleObserver {
        final LifecycleOwner owner;

        LifecycleBoundObserver(LifecycleOwner owner, Observer<T> observer) {
            super(observer);
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            activeStateChanged(owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        }

        @Override
        void detach() {
            owner.getLifecycle().removeObserver(this);
        }
    }
}
