/*
 * Keeps the callbacks that wait for a token, all guarded by one ReentrantLock. addListener puts a
 * callback in listeners. notifyListeners moves every entry into pendingListeners and then offers
 * each still-pending callback to the consumer, outside the lock. A callback leaves the pending set
 * only when it reports isCanceled after the call, when the consumer throws, or when removeListener
 * drops it from both sets. A callback that is not canceled is offered again on every later notify.
 */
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

    public void notifyListeners(ValueConsumer<DataCallback2<T>> consumer) {
        Set<DataCallback2<T>> snapshot;
        try {
            lock.lock();
            // Moving the entries empties listeners, so the pending set holds everything not yet
            // settled. Example: listeners {a, b} and pending {c} become listeners {} and pending
            // {a, b, c}.
            pendingListeners.addAll(listeners);
            listeners.clear();
            snapshot = new HashSet<>(pendingListeners);
        } finally {
            lock.unlock();
        }
        // A copy of the pending set is walked without the lock, so this method assumes one caller
        // at a time; a listener removed meanwhile is skipped.
        Iterator<DataCallback2<T>> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            DataCallback2<T> next = iterator.next();
            // The check is made again under the lock, so a removeListener call after the snapshot
            // was taken stops the callback from being offered.
            if (!isPending(next)) {
                continue;
            }
            boolean removed;
            try {
                consumer.accept(next);
                removed = next.isCanceled();
            } catch (Throwable e) {
                LOG.error("TokenRefreshListener exception");
                removed = true;
            }
            if (removed) {
                removePending(next);
            }
        }
    }

    private boolean isPending(DataCallback2<T> listener) {
        try {
            lock.lock();
            return pendingListeners.contains(listener);
        } finally {
            lock.unlock();
        }
    }

    private void removePending(DataCallback2<T> listener) {
        try {
            lock.lock();
            pendingListeners.remove(listener);
        } finally {
            lock.unlock();
        }
    }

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
            pendingListeners.remove(listener);
        } finally {
            lock.unlock();
        }
    }
}
