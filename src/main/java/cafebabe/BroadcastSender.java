/*
 * Static helpers that pass broadcasts and receiver registrations to Context or
 * LocalBroadcastManager. A null argument makes them return instead of throwing: the send methods
 * log a warning first, the register methods return silently. send and unregister only forward to
 * sendBroadcast and unregisterReceiver.
 */
package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Sends broadcasts and registers receivers, tolerating a missing context and receivers that are
 * not registered.
 */
public class BroadcastSender {
    private static final String TAG = BroadcastSender.class.getSimpleName();

    public static void sendBroadcast(Context context, Intent intent) {
        // A null context or intent is logged and dropped, so nothing is sent and the caller gets
        // no exception.
        if (context == null || intent == null) {
            AppLogger.warn(true, TAG, "sendBroadcast: context or intent is null");
            return;
        }
        context.sendBroadcast(intent);
    }

    /**
     * Only receivers holding the permission get the broadcast.
     */
    public static void sendBroadcast(Context context, Intent intent, String permission) {
        if (context == null || intent == null) {
            AppLogger.warn(true, TAG, "sendBroadcast: context or intent is null");
            return;
        }
        context.sendBroadcast(intent, permission);
    }

    public static void send(Context context, Intent intent) {
        sendBroadcast(context, intent);
    }

    /**
     * Sends within this app only.
     */
    public static void sendLocalBroadcast(Context context, Intent intent) {
        if (context == null || intent == null) {
            AppLogger.warn(true, TAG, "sendLocalBroadcast: context or intent is null");
            return;
        }
        // LocalBroadcastManager delivers only to receivers registered with it in this process, not
        // to those registered through Context.registerReceiver.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // Unlike the send methods, missing arguments return without a warning, so the receiver
        // simply stays unregistered.
        if (context == null || receiver == null || filter == null) {
            return;
        }
        context.registerReceiver(receiver, filter);
    }

    /**
     * Registers a receiver that only senders holding the permission can reach.
     */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        if (context == null || receiver == null || filter == null) {
            return;
        }
        // A null scheduler makes onReceive run on the main thread, as with the two-argument
        // registerReceiver.
        context.registerReceiver(receiver, filter, permission, null);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        if (context == null || receiver == null) {
            return;
        }
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, such as one unregistered twice; here it is logged and not passed on.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            AppLogger.warn(true, TAG, "unregisterReceiver: receiver not registered");
        }
    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        unregisterReceiver(context, receiver);
    }
}
