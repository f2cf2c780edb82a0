package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Sends the push client's awake intents to the push service: the phone's own push service package
 * when it is installed in a version that serves other apps (104 or later), else the push service
 * inside this app.
 */
public class AwakeSender {
    private static final String SYSTEM_PUSH_PACKAGE = "com.xiaomi.xmsf";

    private static final String PUSH_SERVICE = "com.xiaomi.push.service.XMPushService";

    private static volatile AwakeSender instance;

    private final Context context;

    private ComponentName target;

    private AwakeSender(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AwakeSender getInstance(Context context) {
        if (instance == null) {
            synchronized (AwakeSender.class) {
                if (instance == null) {
                    instance = new AwakeSender(context);
                }
            }
        }
        return instance;
    }

    /**
     * Chooses the push service the intents go to.
     */
    public synchronized void prepare() {
        boolean useSystem = false;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(SYSTEM_PUSH_PACKAGE, 0);
            useSystem = info != null && info.versionCode >= 104;
        } catch (PackageManager.NameNotFoundException ex) {
            ErrorReporter.logDebug("no system push service");
        }
        target = new ComponentName(useSystem ? SYSTEM_PUSH_PACKAGE : context.getPackageName(), PUSH_SERVICE);
    }

    /**
     * An intent naming the chosen push service, to fill into the intents sent.
     */
    public synchronized Intent getComponentName() {
        if (target == null) {
            prepare();
        }
        Intent intent = new Intent();
        intent.setComponent(target);
        intent.setPackage(target.getPackageName());
        return intent;
    }

    /**
     * Starts the push service with the intent; a service that is missing or may not be started
     * is logged.
     */
    public void send(Intent intent) {
        try {
            if (context.startService(intent) == null) {
                ErrorReporter.logInfo("push service not found for " + intent.getAction());
            }
        } catch (RuntimeException ex) {
            ErrorReporter.logException(ex);
        }
    }
}
