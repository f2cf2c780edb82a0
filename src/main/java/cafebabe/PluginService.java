package cafebabe;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote service that a device plugin serves to the host: the host sends it a request (a JSON
 * text naming what to do) and is told the result through an {@link OperationTarget}.
 */
public interface PluginService extends IInterface {
    /**
     * Sends a request to the plugin.
     *
     * @param request the request JSON text
     * @param callback told the plugin's result
     * @throws RemoteException when the plugin's process is gone
     */
    void callPlugin(String request, OperationTarget callback) throws RemoteException;

    /**
     * Turns the binder that the plugin's service hands the host into this interface.
     */
    final class PluginServiceStub {
        private PluginServiceStub() {
        }

        /**
         * @param binder the plugin's service binder
         * @return the service over that binder, or null when there is no binder
         */
        public static PluginService wrap(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return new Proxy(binder);
        }
    }

    /**
     * The host's side of the plugin's service.
     */
    final class Proxy implements PluginService {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        @Override
        public void callPlugin(String request, OperationTarget callback) throws RemoteException {
            // The plugin service's descriptor and transaction codes are not in the sources: no request is sent.
            if (callback != null) {
                callback.onFailure(-1, "plugin service call not available", null);
            }
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
