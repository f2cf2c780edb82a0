/*
 * Runnable that looks up the services matching an intent and binds the connection based on how
 * many were found. None leads to the default bind, and exactly one leads to a bind with the
 * request mapped from that match.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.List;

public class ServiceResolver implements Runnable {
    public final ServiceConnector helper;
    public final Intent intent;
    public final Context context;
    public final ServiceConnection connection;

    public ServiceResolver(ServiceConnector helper, Intent intent, Context context, ServiceConnection connection) {
        this.helper = helper;
        this.intent = intent;
        this.context = context;
        this.connection = connection;
    }

    @Override
    public void run() {
        List<ContentInfo> matches = helper.findServices(context, intent);
        matches.size();
        // More than one match is ambiguous, so nothing is bound.
        if (matches.size() <= 1) {
            if (matches.size() == 1) {
                ApiRequest request = RequestMapper.toRequest(matches.get(0));
                // If the single match cannot be mapped to a request, nothing is bound and the
                // default bind is not tried either.
                if (request == null) {
                    return;
                } else {
                    helper.bindResolved(context, intent, connection, request);
                    return;
                }
            }
            helper.bindDefault(context, intent, connection);
        }
    }
}
