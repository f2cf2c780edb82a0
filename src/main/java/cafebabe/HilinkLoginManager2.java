package cafebabe;

import android.os.RemoteException;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * The one HiLink login manager of the process, and the calls the app makes on it: log in again,
 * start a login, log out, and drop only the websocket link.
 */
public class HilinkLoginManager2 {
    private static final String TAG = "HilinkLoginManager2";

    private static HilinkLoginManager2 sInstance;

    /**
     * The instance, under the names its callers read it by once getInstance has run.
     */
    public static HilinkLoginManager2 loginService;

    public static HilinkLoginManager2 loginTask;

    public final HilinkLoginManager manager;

    public HilinkLoginManager2(HilinkLoginManager manager) {
        this.manager = manager;
    }

    public static synchronized HilinkLoginManager2 getInstance(RemoteServiceProxy remoteServiceProxy) {
        if (sInstance == null) {
            sInstance = new HilinkLoginManager2(new HilinkLoginManager(remoteServiceProxy));
            loginService = sInstance;
            loginTask = sInstance;
        }
        return sInstance;
    }

    public void relogin() {
        manager.startHilinkLogin();
    }

    public void start() {
        manager.startHilinkLogin();
    }

    public void logout() {
        manager.logoutHilink();
    }

    /**
     * Drops the websocket link only; the HiLink login stays.
     */
    public void logoutWebSocket() {
        DataBaseApi.setWebsocketLoginState(false);
        try {
            if (HilinkLoginManager.remoteService != null) {
                HilinkLoginManager.remoteService.logoutWebsocket();
            }
        } catch (RemoteException e) {
            AppLogger.error(true, TAG, "logoutWebSocket RemoteException");
        }
    }
}
