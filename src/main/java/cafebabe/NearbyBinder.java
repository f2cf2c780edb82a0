package cafebabe;

import android.os.RemoteException;

/**
 * The nearby service as the app reaches it over its binder.
 */
public interface NearbyBinder {
    /**
     * The hash that identifies this phone to nearby devices.
     *
     * @return the hash bytes
     * @throws RemoteException when the service is gone
     */
    byte[] getDeviceHash() throws RemoteException;
}
