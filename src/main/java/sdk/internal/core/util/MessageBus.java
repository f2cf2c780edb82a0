/*
 * A lazily created, process-wide instance that sends broadcasts restricted to this app's own
 * package. It holds the application context, so the first caller's activity is not retained, and
 * later calls ignore their context argument.
 */
package sdk.internal.core.util;

import android.content.Context;
import android.content.Intent;

/**
 * Broadcasts the device service's messages inside the app.
 */
public final class MessageBus {
    private static MessageBus instance;

    private final Context context;

    private MessageBus(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MessageBus getInstance(Context context) {
        if (instance == null) {
            instance = new MessageBus(context);
        }
        return instance;
    }

    public void send(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
