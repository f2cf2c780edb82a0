package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.ailife.service.kit.model.HiLinkDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The connection to the camera plugins' security services. Binding is by the plugin's package and
 * binder action; the bound services are kept per action for the whole process, so every page's
 * manager sees the same connections. The binder interface of the plugins' command and status
 * calls is not in the tree, so those calls answer with a failure.
 */
public class DeviceStreamManager {
    private static final String TAG = "DeviceStreamManager";
    private static final int FAILURE = -1;
    private static final Map<String, IBinder> BINDERS = new ConcurrentHashMap<>();
    private static final Map<String, ServiceConnection> CONNECTIONS = new ConcurrentHashMap<>();

    public String getPluginPackage(String productId) {
        return new PluginInfoProviderImpl().getPluginName(productId);
    }

    public boolean isBound(String action) {
        return !TextUtils.isEmpty(action) && BINDERS.containsKey(action);
    }

    public boolean isConnected(String action) {
        IBinder binder = TextUtils.isEmpty(action) ? null : BINDERS.get(action);
        return binder != null && binder.isBinderAlive();
    }

    public void connectPlugin(String packageName, String action, int retryCount, BaseResultCallback callback) {
        bindService(packageName, action, retryCount, callback);
    }

    /**
     * Binds the plugin service; a refused bind is tried again while tries are left. The callback
     * gets 0 once connected, -1 when no try is left.
     */
    @SuppressWarnings("unchecked")
    public void bindService(final String packageName, final String action, final int retryCount,
        final BaseResultCallback callback) {
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(action) || retryCount <= 0) {
            AppLogger.warn(true, TAG, "bindService failed, tries left ", retryCount);
            notify(callback, FAILURE, "bind failed");
            return;
        }
        if (isConnected(action)) {
            notify(callback, 0, "connected");
            return;
        }
        Context context = AppContextHelper.getAppContext();
        Intent intent = new Intent(action);
        intent.setPackage(packageName);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                AppLogger.info(true, TAG, "plugin service connected");
                BINDERS.put(action, service);
                ServiceConnection old = CONNECTIONS.put(action, this);
                if (old != null && old != this) {
                    unbind(AppContextHelper.getAppContext(), old);
                }
                DeviceStreamManager.this.notify(callback, 0, "connected");
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                AppLogger.warn(true, TAG, "plugin service disconnected");
                BINDERS.remove(action);
            }
        };
        boolean isBinding = false;
        try {
            isBinding = context != null && context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            AppLogger.error(true, TAG, "bindService SecurityException");
        }
        if (!isBinding) {
            unbind(context, connection);
            bindService(packageName, action, retryCount - 1, callback);
        }
    }

    private static void unbind(Context context, ServiceConnection connection) {
        if (context == null || connection == null) {
            return;
        }
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException e) {
            AppLogger.warn(true, TAG, "unbindService connection not registered");
        }
    }

    /**
     * Asks the bound plugin for the device's camera status.
     */
    public void getDeviceStatus(HiLinkDevice device, BaseResultCallback callback) {
        // The plugin binder's status call is not in the tree.
        notify(callback, FAILURE, "status not available");
    }

    /**
     * Continues a request after the bind: reads the device status.
     */
    public void processDevice(HiLinkDevice device, BaseResultCallback callback) {
        getDeviceStatus(device, callback);
    }

    /**
     * Sends a JSON command (prepare, startPlay, stopPlay, subscribeDeviceStatus) to the plugin.
     */
    public void sendCommand(String packageName, String extra, String command, PluginMediaCallback callback) {
        // The plugin binder's command call is not in the tree.
        AppLogger.warn(true, TAG, "sendCommand not available");
        if (callback instanceof PlayStatusCallback) {
            try {
                ((PlayStatusCallback) callback).onFailure(FAILURE, "command not available", command);
            } catch (RemoteException e) {
                AppLogger.error(true, TAG, "sendCommand callback RemoteException");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void notify(BaseResultCallback callback, int code, String message) {
        if (callback != null) {
            callback.onResult(code, message, null);
        }
    }
}
