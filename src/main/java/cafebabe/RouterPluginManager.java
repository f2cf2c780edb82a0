package cafebabe;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;

/**
 * The binding to the remote service of the router (home MBB) plugin: whether the plugin is
 * installed, the bound service and the connect state (0 none, 1 connecting, 2 connected, 3 reset).
 */
public final class RouterPluginManager {
    private static final String TAG = "RouterPluginManager";
    private static final RouterPluginManager INSTANCE = new RouterPluginManager();

    public static volatile int connectState;

    /**
     * The flag of the AiLife core service the proxy was built with (-1 when none).
     */
    public volatile int serviceFlag = -1;

    public volatile IBinder remoteService;

    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLogger.info(true, TAG, "router plugin service connected");
            remoteService = service;
            connectState = 2;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLogger.warn(true, TAG, "router plugin service disconnected");
            remoteService = null;
            connectState = 0;
        }
    };

    private RouterPluginManager() {
    }

    public static RouterPluginManager getInstance() {
        return INSTANCE;
    }

    public boolean isPluginInstalled() {
        return PluginRegistry.getInstance().isPluginInstalled(ProductUtils.ROUTER_MBB_MAP_PRODUCT_ID);
    }

    /**
     * Installed and its remote service bound.
     */
    public boolean isPluginReady() {
        return isPluginInstalled() && remoteService != null;
    }

    /**
     * Binds the installed router plugin's remote service; does nothing without the plugin.
     */
    public void bindRemoteService() {
        PluginInfoTable table = PluginInfoTableManager.getInstance()
            .getInstalledInfo(ProductUtils.ROUTER_MBB_MAP_PRODUCT_ID);
        if (table == null) {
            AppLogger.warn(true, TAG, "router plugin not installed");
            return;
        }
        Context context = AppContextHelper.getAppContext();
        connectState = 1;
        boolean isBound = PluginServiceBinder.bindService(context,
            BindIntentFactory.createBindIntent(table.getPluginName(), table.getBinderAction()),
            serviceConnection, Context.BIND_AUTO_CREATE);
        if (!isBound) {
            connectState = 0;
        }
        AppLogger.info(true, TAG, "bind router plugin service ", isBound);
    }
}
