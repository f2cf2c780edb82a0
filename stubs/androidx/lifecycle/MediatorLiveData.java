// Stand-in for AndroidX MediatorLiveData (not served as a jar): observes its sources while it is active.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike AndroidX, this stub has no removeSource, so a source, once added, is plugged in whenever
 * the mediator is active.
 */
public class MediatorLiveData<T> extends MutableLiveData<T> {
    private final Map<LiveData<?>, Source<?>> mSources = new LinkedHashMap<>();

    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        Source<S> wrapped = new Source<>(source, onChanged);
        Source<?> existing = mSources.get(source);
        if (existing != null) {
            if (existing.mObserver != onChanged) {
                throw new IllegalArgumentException("This source was already added with the different observer");
            }
            return;
        }
        mSources.put(source, wrapped);
        if (hasActiveObservers()) {
            wrapped.plug();
        }
    }

    @Override
    protected void onActive() {
        for (Source<?> source : mSources.values()) {
            source.plug();
        }
    }

    @Override
    protected void onInactive() {
        for (Source<?> source : mSources.values()) {
            source.unplug();
        }
    }

    private static class Source<V> implements Observer<V> {
        final LiveData<V> mLiveData;
        final Observer<? super V> mObserver;
        private int mVersion = -1;

        Source(LiveData<V> liveData, Observer<? super V> observer) {
            mLiveData = liveData;
            mObserver = observer;
        }

        void plug() {
            mLiveData.observeForever(this);
        }

        void unplug() {
            mLiveData.removeObserver(this);
        }

        @Override
        public void onChanged(V v) {
            if (mVersion != mLiveData.getVersion()) {
                mVersion = mLiveData.getVersion();
                mObserver.onChanged(v);
            }
        }
    }
}
