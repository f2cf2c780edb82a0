/*
 * Binder interface with one call that delivers an MQTT message string. Stub.asInterface turns an
 * IBinder into a MqttCallback: an object in this process is used directly, and anything else is
 * wrapped in Proxy2, which sends each message as a transaction to the remote binder.
 */
package cafebabe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MqttCallback extends IInterface {
    void onMqttMessage(String message) throws RemoteException;

    abstract class Stub extends Binder implements MqttCallback {
        public static MqttCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface yields an object only for a local binder registered under this
            // same descriptor, which Proxy2 also writes as its interface token.
            IInterface interfaceName = iBinder.queryLocalInterface("com.huawei.smarthome.compproxy.IMqttCallback");
            if (interfaceName == null || !(interfaceName instanceof MqttCallback)) {
                return new Proxy2(iBinder);
            }
            return (MqttCallback) interfaceName;
        }

        public static class Proxy2 implements MqttCallback {
            public IBinder remote;

            public Proxy2(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onMqttMessage(String msg) throws RemoteException {
                // Transaction code 1 with flags 0 waits for the reply, and readException rethrows
                // any exception the remote side wrote; the finally block recycles both pooled
                // parcels even when transact throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.smarthome.compproxy.IMqttCallback");
                    data.writeString(msg);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
