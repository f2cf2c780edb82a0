/*
 * Routes named events to listeners in the static REGISTRY, which keeps one bus and its own
 * subscriber list per event name. register adds a listener under several names, dispatchEvent
 * looks up the event's name and queues one runnable for each subscriber, and unregister drops the
 * listener everywhere. Delivery happens on a Handler's looper or on one shared background thread.
 * All three public entry points take LOCK, because the per-name ArrayList is not thread-safe. The
 * background executor is created on first need and shut down once the registry becomes empty.
 */
package cafebabe;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Event bus that delivers events to the listeners registered for the event name.
 */
public class PluginEventBus {
    public static final ConcurrentHashMap<String, PluginEventBus> REGISTRY = new ConcurrentHashMap<>();

    public static final ReentrantLock LOCK = new ReentrantLock();

    /**
     * This is created lazily under LOCK. Its single thread and unbounded queue run events for
     * handler-less subscribers one at a time, in dispatch order.
     */
    public static volatile ExecutorService executor = null;

    public ArrayList<Subscriber> listeners = new ArrayList<>();

    public static void dispatchEvent(Event2 event) {
        if (event == null) {
            return;
        }
        String name = event.name;
        if (name == null) {
            return;
        }
        LOCK.lock();
        try {
            PluginEventBus eventBus = REGISTRY.get(name);
            if (eventBus != null) {
                // Subscribers are only queued here, never called inline. Holding LOCK therefore
                // covers just the iteration and not the listeners' work.
                for (Subscriber sub : eventBus.listeners) {
                    if (sub != null) {
                        PluginEventRunnable eventRunnable = new PluginEventRunnable(sub, event);
                        if (sub.handler != null) {
                            sub.handler.post(eventRunnable);
                        } else {
                            if (executor == null) {
                                executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MICROSECONDS, new LinkedBlockingDeque<Runnable>());
                            }
                            executor.execute(eventRunnable);
                        }
                    }
                }
            }
        } finally {
            LOCK.unlock();
        }
    }

    /**
     * The caller must hold LOCK, as register does. One Subscriber object is shared across all the
     * names it is added to.
     */
    public static void addListeners(EventListener2 listener, int type, String[] names) {
        Subscriber subscriber = null;
        for (String name : names) {
            PluginEventBus eventBus = null;
            if (name != null) {
                if (!REGISTRY.containsKey(name)) {
                    // putIfAbsent returns null when this call inserted the bus, so the following
                    // get picks up the bus just added or one added by another thread.
                    eventBus = REGISTRY.putIfAbsent(name, new PluginEventBus());
                }
                if (eventBus == null) {
                    eventBus = REGISTRY.get(name);
                }
            }
            if (eventBus != null) {
                ArrayList<Subscriber> subs = eventBus.listeners;
                boolean exists = false;
                for (Subscriber sub : subs) {
                    // Duplicates are detected by listener identity per name, so the same listener
                    // registered twice for "a" keeps one entry and keeps its first delivery type.
                    if (sub != null && sub.listener == listener) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    if (subscriber == null) {
                        subscriber = new Subscriber(listener, type);
                    }
                    subs.add(subscriber);
                }
            }
        }
    }

    public static void register(EventListener2 listener, int type, String... names) {
        if (listener != null && names != null && names.length != 0) {
            LOCK.lock();
            try {
                addListeners(listener, type, names);
            } finally {
                LOCK.unlock();
            }
            return;
        }
    }

    public static void unregister(EventListener2 listener) {
        if (listener == null) {
            return;
        }
        LOCK.lock();
        try {
            // ConcurrentHashMap's iterator tolerates the removals made inside this loop.
            for (Map.Entry<String, PluginEventBus> entry : REGISTRY.entrySet()) {
                if (entry == null) {
                    continue;
                }
                String name = entry.getKey();
                PluginEventBus eventBus = entry.getValue();
                if (name != null && eventBus != null) {
                    ArrayList<Subscriber> subs = eventBus.listeners;
                    int index = 0;
                    int size = subs.size();
                    for (; index < size; index++) {
                        Subscriber sub = subs.get(index);
                        if (sub != null && sub.listener == listener) {
                            break;
                        }
                    }
                    // Only the first matching subscriber is removed. addListeners keeps at most
                    // one per name.
                    if (index < size) {
                        subs.remove(index);
                        if (subs.isEmpty()) {
                            REGISTRY.remove(name);
                            // 没有任何订阅时释放后台线程
                            if (REGISTRY.isEmpty() && executor != null) {
                                // shutdown lets events already queued finish. A later dispatch
                                // makes a new executor.
                                executor.shutdown();
                                executor = null;
                            }
                        }
                    }
                }
            }
        } finally {
            LOCK.unlock();
        }
    }

    public static class Subscriber {
        public EventListener2 listener;
        public Handler handler;

        public Subscriber(EventListener2 listener, int type) {
            this.listener = listener;
            // 1: 当前线程的Looper, 2: 主线程Looper, 其他: 由线程池执行
            if (type == 1) {
                Looper looper = Looper.myLooper();
                if (looper == null) {
                    return;
                }
                this.handler = new Handler(looper);
                return;
            }
            if (type == 2) {
                this.handler = new Handler(Looper.getMainLooper());
                return;
            }
            this.handler = null;
        }
    }

    /**
     * The type event, carrying a name and an intent or data.
     */
    public static class Event2 {
        public String name;
        public Intent intent;
        public Object data;

        /**
         * Only one of data or intent is set, depending on the constructor; the other stays null.
         */
        public Event2(String name, Object data) {
            this.name = name;
            this.data = data;
        }

        public Event2(String name, Intent intent) {
            this.name = name;
            this.intent = intent;
        }
    }

    /**
     * The interface event listener.
     */
    public interface EventListener2 {
    }
}
