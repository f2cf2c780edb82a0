package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;

/**
 * The binding to the audio plugin's accessory service, which reports the battery of Bluetooth
 * accessories. The bind result goes to the callback: 0 once the service is connected, -1 when it
 * is lost (the caller then binds again). Clearing the callback before unbinding stops that.
 */
public class BatteryService {
    private static final String TAG = "ag3";

    private static final String AUDIO_PLUGIN = "com.huawei.smartaudioplugin";

    public static final BatteryService INSTANCE = new BatteryService();

    public volatile BaseResultCallback callback;

    public volatile AccessoryService remoteService;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(AccessoryService.DESCRIPTOR);
            remoteService = local instanceof AccessoryService ? (AccessoryService) local : null;
            AppLogger.info(true, TAG, "onServiceConnected ", remoteService != null);
            notifyResult(remoteService != null ? 0 : -1, "onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.info(true, TAG, "onServiceDisconnected");
            remoteService = null;
            notifyResult(-1, "onServiceDisconnected");
        }
    };

    /**
     * Binds to the installed audio plugin's service; an already bound service answers 0 at once.
     */
    public void bindService(BaseResultCallback resultCallback) {
        callback = resultCallback;
        if (remoteService != null) {
            notifyResult(0, "already bind");
            return;
        }
        PluginInfoTable pluginInfo = PluginInfoTableManager.getInstance().getInstalledPluginInfo(AUDIO_PLUGIN);
        Context context = AppContextHelper.getAppContext();
        if (pluginInfo == null || context == null) {
            AppLogger.warn(true, TAG, "bindService plugin or context is null");
            return;
        }
        Intent intent = BindIntentFactory.createBindIntent(pluginInfo.getPluginName(), pluginInfo.getBinderAction());
        boolean isBind = PluginServiceBinder.bindService(context, intent, serviceConnection, Context.BIND_AUTO_CREATE);
        AppLogger.info(true, TAG, "bindService bind = ", isBind);
    }

    private void notifyResult(int errCode, String msg) {
        BaseResultCallback resultCallback = callback;
        if (resultCallback != null) {
            resultCallback.onResult(errCode, msg, null);
        }
    }

    /**
     * The accessory service as the plugin's binder offers it.
     */
    public interface AccessoryService extends IInterface {
        String DESCRIPTOR = "cafebabe.BatteryService.AccessoryService";

        void registerBatteryCallback(BatteryListener listener) throws RemoteException;

        /**
         * @return the battery level in percent of the accessory with this address, -1 when unknown
         */
        int getBattery(String deviceAddress) throws RemoteException;
    }

    /**
     * Told each time the battery value of an accessory changes.
     */
    public interface BatteryListener {
        void onValueChange(String deviceId, String value);
    }
}
