/*
 * Static helpers that disconnect from, and reconnect to, the router plugin's remote service held
 * by RouterPluginManager. Unbinding first sends a "quitPlugin" request and then releases the
 * manager's service connection. Resetting clears the cached service and both login flags, then
 * binds again.
 */
package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

public class MbbServiceController {
    public static void unbindMbbService() {
        RouterPluginManager manager = RouterPluginManager.getInstance();
        PluginServiceManager.sendRequest("quitPlugin", PluginServiceManager.createRequest("quitPlugin"));
        boolean unbindService = PluginServiceBinder.unbindService(AppContextHelper.getAppContext(), manager.serviceConnection);
        Object[] unbindArgs = {"unbind service=", Boolean.valueOf(unbindService)};
        AppLogger.info(true, "nk3", unbindArgs);
    }

    public static void resetMbbService() {
        AppLogger.info(true, "mk3", new Object[]{"bindDefaultHomeMbbRemoteService"});
        RouterPluginManager manager = RouterPluginManager.getInstance();
        manager.remoteService = null;
        // The cached service, state and login flags are cleared before bindRemoteService, so the
        // new binding starts from a logged-out state.
        RouterPluginManager.connectState = 3;
        DataBaseApi.setHilinkLoginState(false);
        DataBaseApi.setWebsocketLoginState(false);
        manager.bindRemoteService();
    }
}
