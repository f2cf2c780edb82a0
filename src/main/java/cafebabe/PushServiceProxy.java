/*
 * Passes intents to a push service in one of two ways. It calls startService directly, unless the
 * platform is API 26 or later and SystemCompat reports that direct starts are not possible. In
 * that case it binds to the service and sends each intent as a Message with what 17. The bound
 * path shares the messenger, the isBound flag and the pendingMessages queue across calls, with
 * sendToService synchronized. The bind callback is a MessengerServiceConnection given this proxy.
 * Loading the class calls PushInitializer.initialize(5) once.
 */
package cafebabe;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class PushServiceProxy {
    public static PushServiceProxy instance;
    public Context context;
    public Messenger messenger;
    public boolean isBound = false;
    public List<Message> pendingMessages = new ArrayList();

    static {
        PushInitializer.initialize(5);
    }

    public PushServiceProxy(Context context2) {
        boolean useMiuiPushService;
        boolean isSupportedVersion = false;
        this.context = context2.getApplicationContext();
        // Looks up com.xiaomi.xmsf and counts versionCode 104 or later as supported. A missing
        // package or any lookup error counts as unsupported, and the result is only logged.
        if (!PushEnvironment.disableMiuiCheck) {
            PackageManager packageManager = this.context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo("com.xiaomi.xmsf", PackageManager.GET_SERVICES);
                if (packageInfo != null) {
                    if (packageInfo.versionCode >= 104) {
                        isSupportedVersion = true;
                    }
                }
                useMiuiPushService = isSupportedVersion;
            } catch (Exception e) {
                useMiuiPushService = false;
            }
        } else {
            useMiuiPushService = false;
        }
        if (useMiuiPushService) {
            ErrorReporter.log("use miui push service");
        }
    }

    public final Message obtainMessage(Intent intent) {
        // Message.obtain takes a message from the shared pool; the intent goes in obj.
        Message message = Message.obtain();
        message.what = 17;
        message.obj = intent;
        return message;
    }

    /**
     * While a bind is pending, messages queue up, capped at 50 with the oldest dropped first. The
     * first bind clears the queue and queues the current intent. Once a messenger exists, messages
     * are sent directly. A RemoteException drops the messenger and binds again, queuing the current intent.
     */
    public final synchronized void sendToService(Intent intent) {
        if (this.isBound) {
            Message obtainMessage = obtainMessage(intent);
            if (this.pendingMessages.size() >= 50) {
                this.pendingMessages.remove(0);
            }
            this.pendingMessages.add(obtainMessage);
            return;
        }
        if (this.messenger == null) {
            // Flag 1 is Context.BIND_AUTO_CREATE. isBound is set right after binding, so calls
            // made before the connection arrives queue instead of binding again.
            this.context.bindService(intent, new MessengerServiceConnection(this), 1);
            this.isBound = true;
            this.pendingMessages.clear();
            Message obtainMessage2 = obtainMessage(intent);
            this.pendingMessages.add(obtainMessage2);
        } else {
            Message obtainMessage3 = obtainMessage(intent);
            try {
                this.messenger.send(obtainMessage3);
            } catch (RemoteException e) {
                this.messenger = null;
                this.isBound = false;
                // With the messenger and isBound both cleared, the retry takes the bind branch, so
                // this recursion goes only one level deep.
                sendToService(intent);
            }
        }
    }

    public boolean startPushService(Intent intent) {
        try {
            // Returns true both when the service was started and when the intent was handed to
            // sendToService; returns false only when an exception was caught and reported.
            if (!SystemCompat.canStartServiceDirectly() && Build.VERSION.SDK_INT >= 26) {
                sendToService(intent);
                return true;
            }
            this.context.startService(intent);
            return true;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return false;
        }
    }
}
