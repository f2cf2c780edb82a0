package cafebabe;

import android.content.Context;
import android.content.Intent;

import com.huawei.smarthome.homeservice.service.DeviceControlService;

/**
 * Keeps the device control service running while a main page lives: the overseas main page starts
 * it when created and stops it when destroyed; the main page starts it with the rest of its start
 * work (message 210).
 */
public final class ServiceLifecycleManager {
    private static final String TAG = "ServiceLifecycleManager";

    private static final ServiceLifecycleManager INSTANCE = new ServiceLifecycleManager();

    private boolean started;

    private ServiceLifecycleManager() {
    }

    public static ServiceLifecycleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        Context context = AppContextHelper.getAppContext();
        if (started || context == null) {
            return;
        }
        try {
            context.startService(new Intent(context, DeviceControlService.class));
            started = true;
        } catch (IllegalStateException | SecurityException exception) {
            AppLogger.warn(true, TAG, "start service failed");
        }
    }

    public synchronized void stop() {
        Context context = AppContextHelper.getAppContext();
        if (!started || context == null) {
            return;
        }
        context.stopService(new Intent(context, DeviceControlService.class));
        started = false;
    }
}
