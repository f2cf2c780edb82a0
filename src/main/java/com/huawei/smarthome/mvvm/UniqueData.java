/*
 * Makes every registered observer see a value only when it differs, by Objects.equals, from the
 * last value that same observer received; each observer's first event always passes through. Every
 * observer is wrapped in an ObserverWrapper before it is registered, and a null owner or observer
 * is ignored without error. The wrapper's equals and hashCode come from the wrapped observer, so
 * callers can remove an observer by passing either the original object or its wrapper.
 */
package com.huawei.smarthome.mvvm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Objects;

/**
 * LiveData that only notifies an observer when the value differs from the last one it received
 */
public class UniqueData<T> extends MutableLiveData<T> {

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner != null && observer != null) {
            super.observe(owner, new ObserverWrapper<>(observer));
        }
    }

    @Override
    public void observeForever(Observer<? super T> observer) {
        if (observer == null) {
            return;
        }
        super.observeForever(new ObserverWrapper<>(observer));
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        if (observer == null) {
            return;
        }
        if (observer instanceof ObserverWrapper) {
            super.removeObserver(observer);
            return;
        }
        // A raw observer is wrapped again here. The new wrapper compares equal to the stored one
        // because both wrap the same observer, so the removal still finds it.
        super.removeObserver(new ObserverWrapper<>(observer));
    }


    public static class  ObserverWrapper<T> implements Observer<T> {

        public final Observer<T> observer;

        @Nullable
        public T lastValue;

        public boolean firstEvent = true;

        public ObserverWrapper(@NonNull Observer<T> observer) {
            this.observer = Objects.requireNonNull(observer);
        }

        @Override
        public boolean equals(Object obj) {
            return Objects.equals(observer, obj) ||
                obj instanceof ObserverWrapper && Objects.equals(observer, ((ObserverWrapper) obj).observer);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }

        @Override
        public void onChanged(T value) {
            // firstEvent is needed because lastValue starts as null. Without it, a first value of
            // null would match lastValue and never reach the observer.
            if (firstEvent || !Objects.equals(lastValue, value)) {
                firstEvent = false;
                lastValue = value;
                observer.onChanged(value);
            }
        }
    }
}
