/*
 * Logs the auth result code, at info level on success and at warn level on failure. The
 * constructor keeps nothing from its argument, and only the error code is logged.
 */
package cafebabe;

import android.os.RemoteException;

public class ResultCallbackLogger extends OperationTarget.PluginAuthCallback {
    public ResultCallbackLogger(PluginVoipHandle pluginVoipHandle) {
    }

    @Override
    public void onSuccess(int errorCode, String str, String str2) throws RemoteException {
        AppLogger.info(true, "vj5", new Object[]{"onSuccess call errorCode = ", Integer.valueOf(errorCode)});
    }

    @Override
    public void onFailure(int errorCode, String str, String str2) throws RemoteException {
        AppLogger.warn(true, "vj5", new Object[]{"onFailure call errorCode = ", Integer.valueOf(errorCode)});
    }
}
