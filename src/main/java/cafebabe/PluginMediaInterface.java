/*
 * Binder interface for handing a drawing Surface and a callback to a plugin under a plugin id.
 * Stub.asInterface returns the local implementation when the binder lives in the same process, and
 * otherwise wraps it in Proxy2. Proxy2 marshals each call into a Parcel and runs it as a
 * synchronous transaction.
 */
package cafebabe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Surface;

public interface PluginMediaInterface extends IInterface {
    abstract class Stub extends Binder implements PluginMediaInterface {

        public static PluginMediaInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns an object only when the binder is local; a remote binder
            // yields null and gets the proxy.
            IInterface iInter = obj.queryLocalInterface("com.huawei.smarthome.homeskill.plugin.communicate.IPluginMediaInterface");
            if (iInter == null || !(iInter instanceof PluginMediaInterface)) {
                return new Proxy2(obj);
            }
            return (PluginMediaInterface) iInter;
        }

        public static class Proxy2 implements PluginMediaInterface {
            public IBinder binder;

            public Proxy2(IBinder obj) {
                this.binder = obj;
            }

            @Override
            public void attachSurface(Surface surface, String pluginId, PluginMediaCallback callback) throws RemoteException {
                // Request and reply parcels are pooled objects, so both are recycled in the
                // finally block even when the transaction throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.huawei.smarthome.homeskill.plugin.communicate.IPluginMediaInterface");
                    // A 1 or 0 presence marker precedes the surface, so the receiving side must
                    // read that int before unparcelling.
                    if (surface != null) {
                        parcel.writeInt(1);
                        surface.writeToParcel(parcel, 0);
                    } else {
                        parcel.writeInt(0);
                    }
                    parcel.writeString(pluginId);
                    parcel.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Transaction code 1 identifies attachSurface; flags 0 makes the call block
                    // until the remote side replies.
                    this.binder.transact(1, parcel, parcel2, 0);
                    // Rethrows any exception the remote side wrote into the reply.
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }
    }

    void attachSurface(Surface surface, String pluginId, PluginMediaCallback callback) throws RemoteException;
}
