// Stand-in for AndroidX LocalBroadcastManager (not served as a jar): delivers in-process broadcasts
// to the receivers registered here, on the main thread.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class LocalBroadcastManager {
    private static final Object LOCK = new Object();
    private static LocalBroadcastManager sInstance;

    private final Context mAppContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> mRegistrations = new ArrayList<>();

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mRegistrations) {
            mRegistrations.add(new Registration(receiver, filter));
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mRegistrations) {
            mRegistrations.removeIf(registration -> registration.mReceiver == receiver);
        }
    }

    public boolean sendBroadcast(Intent intent) {
        List<BroadcastReceiver> receivers = new ArrayList<>();
        synchronized (mRegistrations) {
            for (Registration registration : mRegistrations) {
                int match = registration.mFilter.match(intent.getAction(),
                    intent.resolveTypeIfNeeded(mAppContext.getContentResolver()), intent.getScheme(),
                    intent.getData(), intent.getCategories(), "LocalBroadcastManager");
                if (match >= 0) {
                    receivers.add(registration.mReceiver);
                }
            }
        }
        if (receivers.isEmpty()) {
            return false;
        }
        // The receiver list is fixed when the broadcast is sent. AndroidX checks again at delivery
        // time and skips a receiver unregistered in between, while this stub still delivers to it.
        mHandler.post(() -> {
            for (BroadcastReceiver receiver : receivers) {
                receiver.onReceive(mAppContext, intent);
            }
        });
        return true;
    }

    private static final class Registration {
        final BroadcastReceiver mReceiver;
        final IntentFilter mFilter;

        Registration(BroadcastReceiver receiver, IntentFilter filter) {
            mReceiver = receiver;
            mFilter = filter;
        }
    }
}
