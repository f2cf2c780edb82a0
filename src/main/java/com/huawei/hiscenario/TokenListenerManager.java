package com.huawei.hiscenario;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class TokenListenerManager<T> implements TypedMarker<T> {
    public static final Logger LOG = LoggerFactory.getLogger(TokenListenerManager.class);

    public final ReentrantLock lock = new ReentrantLock();

    public final Set<DataCallback2<T>> listeners = new HashSet<>();

    public final Set<DataCallback2<T>> pendingListeners = new HashSet<>();

    public T mToken;

    /**
     * Moves every registered listener into the pending set under the lock, then calls the consumer
     * outside it, so listeners can be added or removed during the callbacks without deadlock.
     */
    public void notifyListeners(ValueConsumer<DataCallback2<T>> consumer) {
        try {
            lock.lock();
            pendingListeners.addAll(listeners);
            listeners.clear();
        } finally {
            lock.unlock();
        }
        // The pending set is walked without the lock, so this method assumes one caller at a time.
        Iterator<DataCallback2<T>> iterator = pendingListeners.iterator();
        while (iterator.hasNext()) {
            boolean removed;
            try {
                DataCallback2<T> next = iterator.next();
                consumer.accept(next);
                removed = next.isCanceled();
            } catch (Throwable e) {
                LOG.error("TokenRefreshListener exception");
                removed = true;
            }
            if (removed) {
                iterator.remove();
            }
        }
    }

    /**
     * A HashSet ignores a duplicate listener.
     */
    public void addListener(DataCallback2<T> listener) {
        try {
            lock.lock();
            listeners.add(listener);
        } finally {
            lock.unlock();
        }
    }

    public void removeListener(DataCallback2<T> listener) {
        try {
            lock.lock();
            listeners.remove(listener);
        } finally {
            lock.unlock();
        }
    }
}
