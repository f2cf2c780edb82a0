// Stand-in for the device profile SDK's ProfileClient (not served as a jar): only what this app calls.
// The device profile service is not part of this build: the client never connects, so every query
// is refused and no session is made.
package com.huawei.profile.client.profile;

import android.content.Context;
import android.os.IBinder;

import cafebabe.ProfileConnectListener;
import cafebabe.ProfileSession;

import java.util.Arrays;
import java.util.List;

/**
 * The app's connection to the device profile service.
 */
public class ProfileClient {
    private static final List<String> DOMAINS = Arrays.asList("local_domain", "cloud_domain", "cloud_local_domain");

    /**
     * Makes a session on the service's binder.
     */
    public interface SessionFactory {
        ProfileSession a(IBinder binder, ProfileConnectListener listener, Context context);
    }

    public final Context c;

    /**
     * The calling package.
     */
    public final String i;

    /**
     * The binder of the connected service; null while not connected.
     */
    public IBinder k;

    /**
     * The listener of the last connect.
     */
    public ProfileConnectListener e;

    public final SessionFactory d = (binder, listener, context) -> {
        throw new IllegalStateException("device profile service not connected");
    };

    private ProfileSession mSession;

    public ProfileClient(Context context) {
        c = context;
        i = context.getPackageName();
    }

    /**
     * Asks for the service; there is none in this build, so the client stays unconnected and
     * says so at once (callers wait for the answer).
     */
    public void connect(ProfileConnectListener listener) {
        e = listener;
        if (listener != null) {
            listener.onConnectResult(false);
        }
    }

    public void disconnect() {
        k = null;
        e = null;
        mSession = null;
    }

    public boolean isConnected() {
        return k != null;
    }

    /**
     * The orientation of a query over the given domains: the index of the first known domain, or
     * -1 when there is none.
     */
    public int a(List domains) {
        if (domains != null) {
            for (Object domain : domains) {
                int orientation = DOMAINS.indexOf(domain);
                if (orientation != -1) {
                    return orientation;
                }
            }
        }
        return -1;
    }

    /**
     * Whether a query in the given orientation must be refused: always while not connected.
     */
    public boolean a(boolean isSync, int orientation) {
        return !isConnected() || orientation < 0;
    }

    public void a(ProfileSession session) {
        mSession = session;
    }
}
