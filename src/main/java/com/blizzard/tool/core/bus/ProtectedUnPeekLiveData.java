/*
 * Extends MutableLiveData so that each observer skips the value already held when it subscribes.
 * setValue counts versions, and every observer is wrapped in a lambda that remembers the count at
 * subscription and forwards only after it has grown. The wrappers map links each caller's observer
 * to its wrapper, so removeObserver can find the wrapper that was actually registered.
 */
package com.blizzard.tool.core.bus;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/** A MutableLiveData that hands an observer only the values set after it was added. */
public class ProtectedUnPeekLiveData<T> extends MutableLiveData<T> {
    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void setValue(T value) {
        // The increment comes before super.setValue so that wrappers called during dispatch
        // already see the new version.
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        // When no wrapper is recorded for the observer, the observer itself is passed on.
        Observer<T> wrapper = wrappers.remove(observer);
        super.removeObserver(wrapper != null ? wrapper : (Observer<T>) observer);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        // Example: subscribing at version 3 drops the replay of the current value, because version
        // is still 3, and delivers the next setValue, which makes it 4.
        final int start = version;
        Observer<T> wrapper = value -> {
            if (version > start) {
                observer.onChanged(value);
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
