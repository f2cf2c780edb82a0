/*
 * Result callback that, whatever code and string it receives, passes its saved connector, context,
 * intent and connection to ServiceConnector.bindFallback.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class ServiceConnectionCallback extends ServiceClient.ResultCallback {
    public final ServiceConnector service;
    public final Context context;
    public final Intent intent;
    public final ServiceConnection connection;

    public ServiceConnectionCallback(ServiceConnector service, Context context, Intent intent, ServiceConnection connection) {
        this.service = service;
        this.context = context;
        this.intent = intent;
        this.connection = connection;
    }

    /**
     * Both arguments are ignored, so every result leads to the same fallback bind.
     */
    @Override
    public void onResult(int i, String str) {
        ServiceConnector.bindFallback(service, context, intent, connection);
    }
}
