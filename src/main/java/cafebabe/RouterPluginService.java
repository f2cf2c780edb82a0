package cafebabe;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote service of the router plugin as the app calls it: requests are JSON texts
 * (PluginServiceManager.createRequest), answers come back through a login callback binder.
 */
public interface RouterPluginService extends IInterface {
    /**
     * Asks the router plugin to sign in to the router the phone is on.
     *
     * @param request the request JSON ("functionName" and its parameters)
     * @param callback told the result of the sign-in
     * @throws RemoteException when the plugin's process is gone
     */
    void startLogin(String request, LoginCallbackWrapper callback) throws RemoteException;
}
