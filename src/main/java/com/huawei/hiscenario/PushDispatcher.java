/*
 * Holds push listeners; Holder supplies a shared instance. Each message is passed to the listeners
 * in the order they were added.
 */
package com.huawei.hiscenario;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands scene push messages to the registered listeners.
 */
public final class PushDispatcher {
    /**
     * Told of each scene push message.
     */
    public interface PushListener {
        void onPushMessage(String message);
    }

    public static final class Holder {
        public static final PushDispatcher INSTANCE = new PushDispatcher();
    }

    /**
     * The list is copy-on-write, so adding a listener during dispatch does not break the loop. A
     * listener added twice hears each message twice.
     */
    public final List<PushListener> listeners = new CopyOnWriteArrayList<>();

    public void addPushListener(PushListener listener) {
        listeners.add(listener);
    }

    public void notifyPushListeners(String message) {
        for (PushListener listener : listeners) {
            listener.onPushMessage(message);
        }
    }
}
