package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Binds the one service the request resolved the intent to.
     */
    public void bindResolved(Context context, Intent intent, ServiceConnection connection, ApiRequest request) {
        Intent explicitIntent = new Intent(intent);
        explicitIntent.setComponent(request.component);
        context.bindService(explicitIntent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The installed services that answer the intent, with their package, class and label.
     */
    public List<ContentInfo> findServices(Context context, Intent intent) {
        List<ContentInfo> services = new ArrayList<>();
        if (context == null || intent == null) {
            return services;
        }
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo resolveInfo : packageManager.queryIntentServices(intent, 0)) {
            if (resolveInfo.serviceInfo == null) {
                continue;
            }
            ContentInfo contentInfo = new ContentInfo();
            contentInfo.packageName = resolveInfo.serviceInfo.packageName;
            contentInfo.className = resolveInfo.serviceInfo.name;
            CharSequence label = resolveInfo.loadLabel(packageManager);
            contentInfo.label = label == null ? "" : label.toString();
            services.add(contentInfo);
        }
        return services;
    }

    public static void bindFallback(ServiceConnector connector, Context context, Intent intent,
            ServiceConnection connection) {
        connector.bindDefault(context, intent, connection);
    }
}
