package cafebabe;

import android.os.RemoteException;

/**
 * Result of a plugin's auto-update switch write (the device's "update" service): the code, 0 on
 * success, goes back to the plugin's callback.
 */
public class AutoUpdateCallback implements BaseResultCallback<Object> {
    public final RemoteCallback callback;

    public AutoUpdateCallback(RemoteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.logInfo(true, "di5", new Object[]{"set autoUpdateOn result: ", errorCode});
        try {
            callback.onResult(errorCode, msg, "");
        } catch (RemoteException e) {
            AppLogger.logError(true, "di5", new Object[]{"RemoteException"});
        }
    }
}
