/*
 * Checks the Binder plumbing of MqttCallback. Stub.asInterface returns null for null, the object
 * itself when its interface is attached locally, and otherwise a Proxy2 wrapping the binder. The
 * second test gives asInterface a Binder whose onTransact records the transaction code and reads
 * the Parcel the proxy sends for onMqttMessage.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MqttCallbackTest {
    /**
     * Must match the descriptor Stub uses, since the local lookup finds the callback by it and
     * enforceInterface below checks it as the token the proxy writes.
     */
    private static final String DESCRIPTOR = "com.huawei.smarthome.compproxy.IMqttCallback";

    private static class LocalCallback extends MqttCallback.Stub {
        LocalCallback() {
            // Registers this object under DESCRIPTOR, so the local lookup finds it and asInterface
            // returns it unwrapped.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public void onMqttMessage(String message) {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void sameProcessCallersGetTheLocalCallbackAndOthersAProxy() {
        assertNull(MqttCallback.Stub.asInterface(null));
        LocalCallback local = new LocalCallback();
        assertSame(local, MqttCallback.Stub.asInterface(local));
        // A plain Binder has no interface attached, so asInterface wraps it in a proxy.
        Binder remote = new Binder();
        MqttCallback proxy = MqttCallback.Stub.asInterface(remote);
        assertTrue(proxy instanceof MqttCallback.Stub.Proxy2);
        assertSame(remote, proxy.asBinder());
    }

    @Test
    public void theProxySendsTheMessageAsTransactionOneBehindTheInterfaceToken() throws Exception {
        List<String> received = new ArrayList<>();
        List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                codes.add(code);
                // Throws SecurityException unless the data begins with the interface token for
                // DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                received.add(data.readString());
                // Gives the proxy a reply with no recorded exception to read.
                reply.writeNoException();
                return true;
            }
        };
        MqttCallback.Stub.asInterface(remote).onMqttMessage("{\"devId\":\"d1\",\"status\":\"online\"}");
        assertEquals(1, codes.size());
        // Code 1 is IBinder.FIRST_CALL_TRANSACTION, the code of the interface's first method.
        assertEquals(1, (int) codes.get(0));
        assertEquals("{\"devId\":\"d1\",\"status\":\"online\"}", received.get(0));
    }
}
