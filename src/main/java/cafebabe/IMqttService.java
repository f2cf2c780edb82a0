package cafebabe;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.smarthome.homeservice.MqttService;

/**
 * Binder interface of the MQTT service: a client registers the callback that gets the MQTT reply
 * to its request id.
 */
public interface IMqttService extends IInterface {
    String DESCRIPTOR = "com.huawei.smarthome.compproxy.IMqttService";

    /**
     * Registers the callback for the reply to one request.
     *
     * @param uuid     request id
     * @param callback receives the reply payload once
     */
    void registerCallback(String uuid, MqttCallback callback) throws RemoteException;

    /**
     * Service side: keeps the callbacks in {@link MqttService}.
     */
    abstract class MqttServiceStub extends Binder implements IMqttService {
        public MqttServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void registerCallback(String uuid, MqttCallback callback) {
            MqttService.addCallback(null, uuid, callback);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == 1) {
                data.enforceInterface(DESCRIPTOR);
                registerCallback(data.readString(), MqttCallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
