package com.huawei.hiscenario;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells the registered pages when the phone's default network comes or goes, so they can reload
 * what needs the cloud.
 */
public enum NetworkListenerManager {
    INSTANCE;

    private static final Logger LOG = LoggerFactory.getLogger(NetworkListenerManager.class);

    private final List<NetworkStateListener> listeners = new CopyOnWriteArrayList<>();

    private boolean initialized;

    /**
     * Starts watching the default network; later calls do nothing.
     *
     * @param context any context of the app
     */
    public synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            LOG.error("no connectivity service");
            return;
        }
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyListeners(true);
            }

            @Override
            public void onLost(Network network) {
                notifyListeners(false);
            }
        });
        initialized = true;
    }

    public void registerListener(NetworkStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(NetworkStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners(boolean isAvailable) {
        for (NetworkStateListener listener : listeners) {
            listener.onAccountStatusChanged(isAvailable);
        }
    }

    /**
     * Receives network changes.
     */
    public interface NetworkStateListener {
        /**
         * @param isAvailable true when a network is available again, false when it was lost
         */
        void onAccountStatusChanged(boolean isAvailable);
    }
}
