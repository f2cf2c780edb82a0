/*
 * Delivers named events asynchronously to listeners registered for those names. A static map holds
 * one EventBus per event name, whose subscriber list is changed and read only while the static
 * lock is held; register adds a listener once per name, dispatch wraps each subscriber and event
 * in an EventDeliveryTask and posts it to the subscriber's Handler or to a lazily built one-thread
 * executor, and unregister removes the listener and drops emptied channels, shutting the executor
 * down once none remain. post, publish, submit, publishEvent and subscribe are plain aliases.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class EventBus {
    /**
     * Each value exists only to carry the subscribers of its key's event name; a channel is
     * removed once its last subscriber leaves.
     */
    public static final ConcurrentHashMap<String, EventBus> channels = new ConcurrentHashMap<>();
    /**
     * Guards every subscriber list, which is a plain ArrayList, and the creation and shutdown of
     * the executor.
     */
    public static final ReentrantLock lock = new ReentrantLock();
    /**
     * Created on the first dispatch that needs it, and shut down and cleared when the last channel
     * is removed, so a later dispatch builds a fresh one.
     */
    public static volatile ExecutorService executor = null;

    public ArrayList<Subscriber> subscribers = new ArrayList<>();

    /**
     * One registration, shared by every name passed in the same register call; a null handler
     * means delivery on the executor.
     */
    public static class Subscriber {
        public EventListener2 listener;
        public Handler handler;

        // scheduler 1: current thread's looper, 2: main looper, otherwise the shared executor
        public Subscriber(EventListener2 eventListener, int scheduler) {
            this.listener = eventListener;
            if (scheduler == 1) {
                Looper looper = Looper.myLooper();
                // On a thread with no Looper, scheduler 1 leaves handler null, so this
                // subscriber's events go to the executor instead.
                if (looper == null) {
                    return;
                }
                this.handler = new Handler(looper);
            } else if (scheduler == 2) {
                this.handler = new Handler(Looper.getMainLooper());
            } else {
                this.handler = null;
            }
        }
    }

    public interface EventListener2 {
        void onEvent(Event2 event);
    }

    /**
     * name picks the channel on dispatch; data, intent and bundle are payloads the bus itself
     * never reads.
     */
    public static class Event2 {
        public String name;
        public Object data;
        public Intent intent;
        public Bundle bundle;

        /**
         * Unlike the other constructors, a name-only event still carries an empty Bundle rather
         * than null.
         */
        public Event2(String name2) {
            Bundle bundle1 = new Bundle();
            this.name = name2;
            this.bundle = bundle1;
        }

        public Event2(String name2, Object data2) {
            this.name = name2;
            this.data = data2;
        }

        public Event2(String name2, Intent intent2) {
            this.name = name2;
            this.intent = intent2;
        }

        public Event2(String name2, Bundle bundle2) {
            this.name = name2;
            this.bundle = bundle2;
        }
    }

    /**
     * The same event as Event2, read by its older field names: action is the name, object and
     * value are the data.
     */
    public static class Event extends Event2 {
        public String action;
        public Object object;
        public Object value;

        public Event(String name2) {
            super(name2);
            this.action = name2;
        }

        public Event(String name2, Object data2) {
            super(name2, data2);
            this.action = name2;
            this.object = data2;
            this.value = data2;
        }

        public Event(String name2, Intent intent2) {
            super(name2, intent2);
            this.action = name2;
        }

        public Event(String name2, Bundle bundle2) {
            super(name2, bundle2);
            this.action = name2;
        }

        /**
         * Copies every field of event, so the converted copy built by EventListener carries the
         * same payload under both the old and new names.
         */
        public Event(Event2 event) {
            super(event.name, event.data);
            this.intent = event.intent;
            this.bundle = event.bundle;
            this.action = event.name;
            this.object = event.data;
            this.value = event.data;
        }
    }

    /**
     * A listener that reads events as Event; the bus hands it every Event2 turned into one.
     */
    public interface EventListener extends EventListener2 {
        void onEvent(Event event);

        @Override
        default void onEvent(Event2 event) {
            // An Event is passed as is; any other Event2 is copied first, so assigning to the
            // copy's fields leaves the posted event unchanged.
            onEvent(event instanceof Event ? (Event) event : new Event(event));
        }
    }

    public interface EventCallback extends EventListener {
    }

    public interface Listener extends EventListener {
    }

    public interface DomainRefreshListener extends EventListener2 {
    }

    public static class BaseEvent2 extends Event2 {
        public BaseEvent2(String name2) {
            super(name2);
        }
    }

    public static class Event2Param extends Event2 {
        public Event2Param(String name2, Intent intent2) {
            super(name2, intent2);
        }
    }

    public static class EventSubscription extends Event2 {
        public EventSubscription(String name2, Object data2) {
            super(name2, data2);
        }
    }

    public static void post(Event2 event) {
        dispatch(event);
    }

    public static void publish(Event2 event) {
        dispatch(event);
    }

    public static void submit(Event2 event) {
        dispatch(event);
    }

    public static void publishEvent(Event2 event) {
        dispatch(event);
    }

    public static void subscribe(EventListener2 eventListener, int scheduler, String... eventNames) {
        register(eventListener, scheduler, eventNames);
    }

    /**
     * Events with a null name, or a name nobody registered, are dropped. Each subscriber gets its
     * own task in registration order; Handler.post and execute only queue it, so no listener runs
     * inside this call, even one bound to the caller's own looper.
     */
    public static void dispatch(Event2 event) {
        if (event != null && event.name != null) {
            lock.lock();
            try {
                EventBus channel = channels.get(event.name);
                if (channel != null) {
                    ArrayList<Subscriber> subscribers2 = channel.subscribers;
                    for (Subscriber subscriber : subscribers2) {
                        if (subscriber != null) {
                            EventDeliveryTask task = new EventDeliveryTask(subscriber, event);
                            if (subscriber.handler != null) {
                                subscriber.handler.post(task);
                            } else {
                                if (executor == null) {
                                    // One core and one maximum thread with an unbounded queue:
                                    // executor deliveries run one at a time, in the order they
                                    // were queued.
                                    executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MICROSECONDS, new LinkedBlockingDeque());
                                }
                                executor.execute(task);
                            }
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Callers must hold lock, as register does. A listener already on a channel, matched by
     * identity, is skipped there and keeps its first scheduler: after register(l, 2, a, b) and
     * register(l, 1, b, c), b still delivers on the main looper and only c uses the current
     * looper.
     */
    public static void addSubscriber(EventListener2 eventListener, int scheduler, String[] eventNames) {
        Subscriber subscriber = null;
        for (String eventName : eventNames) {
            EventBus channel = null;
            if (eventName != null) {
                if (!channels.containsKey(eventName)) {
                    // putIfAbsent returns null when it inserted the new channel, and the get below
                    // then fetches whichever channel is present; null names are skipped.
                    channel = channels.putIfAbsent(eventName, new EventBus());
                }
                if (channel == null) {
                    channel = channels.get(eventName);
                }
            }
            if (channel != null) {
                ArrayList<Subscriber> subscribers2 = channel.subscribers;
                boolean isRegistered = false;
                Iterator<Subscriber> it = subscribers2.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Subscriber registeredSubscriber = it.next();
                        if (registeredSubscriber != null && registeredSubscriber.listener == eventListener) {
                            isRegistered = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                if (!isRegistered) {
                    if (subscriber == null) {
                        subscriber = new Subscriber(eventListener, scheduler);
                    }
                    subscribers2.add(subscriber);
                }
            }
        }
    }

    public static void register(EventListener2 eventListener, int scheduler, String... eventNames) {
        if (eventListener != null && eventNames != null && eventNames.length != 0) {
            lock.lock();
            try {
                addSubscriber(eventListener, scheduler, eventNames);
            } finally {
                lock.unlock();
            }
        }
    }

    /**
     * Removes the listener, matched by identity, from every channel; only its first entry per
     * channel is removed, which is the only one because addSubscriber adds no duplicates.
     */
    public static void unregister(EventListener2 eventListener) {
        if (eventListener != null) {
            lock.lock();
            try {
                for (Map.Entry<String, EventBus> entry : channels.entrySet()) {
                    if (entry != null) {
                        String eventName = entry.getKey();
                        EventBus channel = entry.getValue();
                        if (eventName != null && channel != null) {
                            int length = channel.subscribers.size();
                            int i = 0;
                            for (; i < length; i++) {
                                Subscriber subscriber = channel.subscribers.get(i);
                                if (subscriber != null && subscriber.listener == eventListener) {
                                    break;
                                }
                            }
                            if (i < length) {
                                channel.subscribers.remove(i);
                                if (channel.subscribers.isEmpty()) {
                                    // Removing from a ConcurrentHashMap while iterating its entry
                                    // set does not throw; the iterator is weakly consistent.
                                    channels.remove(eventName);
                                    if (channels.isEmpty() && executor != null) {
                                        // shutdown still lets tasks already queued on the executor
                                        // run, while refusing new ones.
                                        executor.shutdown();
                                        executor = null;
                                    }
                                }
                            }
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
