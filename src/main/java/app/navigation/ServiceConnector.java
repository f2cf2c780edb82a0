package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Starts abilities (pages of other apps) and binds their services.
 */
public class ServiceConnector {
    public static final ServiceConnector INSTANCE = new ServiceConnector();

    /**
     * Starts the page the intent names. The caller handles a missing page or a refused start.
     */
    public void startAbility(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Binds the service the intent names, creating it if needed.
     */
    public void bindDefault(Context context, Intent intent, ServiceConnection connection) {
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public static void bindFallback(ServiceConnector connector, Context context, Intent intent,
            ServiceConnection connection) {
        connector.bindDefault(context, intent, connection);
    }
}
