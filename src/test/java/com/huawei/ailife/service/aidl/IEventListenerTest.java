/*
 * Checks IEventListener's binder path. The Proxy sends onEvent as a one-way transaction, and the
 * Stub reads the interface token, event and payload back and calls onEvent. asInterface chooses
 * between the local stub and a proxy. The second test covers transactions the stub refuses and the
 * set-once static default that answers calls a peer does not handle.
 */
package com.huawei.ailife.service.aidl;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IEventListenerTest {
    /**
     * Returns a stub that appends event|data to the given list for each call, so arrival order and
     * values can be compared as strings.
     */
    private static IEventListener.Stub recorder(final List<String> seen) {
        return new IEventListener.Stub() {
            @Override
            public void onEvent(String event, String data) {
                seen.add(event + "|" + data);
            }
        };
    }

    @Test
    public void eventsSentThroughTheProxyArriveOneWayWithTypeAndPayloadInOrder() throws Exception {
        List<String> seen = new ArrayList<>();
        final IEventListener.Stub listener = recorder(seen);
        final List<String> calls = new ArrayList<>();
        // Stands for the service's view of a client listener: a foreign binder forwarding to the stub.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                // Records each transaction as code/flags/reply, where the last part says whether a
                // reply parcel was supplied.
                calls.add(code + "/" + flags + "/" + (reply == null ? "noReply" : "reply"));
                return listener.transact(code, data, reply, flags);
            }
        };
        // The binder is not the listener object itself, so asInterface returns a Proxy.
        IEventListener proxy = IEventListener.Stub.asInterface(remote);
        assertTrue(proxy instanceof IEventListener.Stub.Proxy);

        proxy.onEvent("attachStateChange", "[{\"devId\":\"d1\"}]");
        // A null payload, a null event and an empty payload must all cross the parcel without
        // breaking the call.
        proxy.onEvent("deviceDeleted", null);
        proxy.onEvent(null, "");

        assertEquals(Arrays.asList("attachStateChange|[{\"devId\":\"d1\"}]", "deviceDeleted|null", "null|"), seen);
        // Every call used the onEvent code with FLAG_ONEWAY and no reply parcel, so the caller
        // never waits for the listener.
        String oneWay = IEventListener.Stub.TRANSACTION_onEvent + "/" + IBinder.FLAG_ONEWAY + "/noReply";
        assertEquals(Arrays.asList(oneWay, oneWay, oneWay), calls);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface query writes the stub's descriptor into the reply.
        assertTrue(listener.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals(IEventListener.Stub.DESCRIPTOR, reply.readString());
        data.recycle();
        reply.recycle();

        assertSame(listener, IEventListener.Stub.asInterface(listener));
        assertNull(IEventListener.Stub.asInterface(null));
    }

    @Test
    public void foreignTokensAndUnknownCodesNeverReachTheListenerAndAnUnhandledCallGoesToTheDefault()
            throws Exception {
        List<String> seen = new ArrayList<>();
        IEventListener.Stub listener = recorder(seen);

        Parcel data = Parcel.obtain();
        // The token written here is IRemoteCallback's, not IEventListener's.
        data.writeInterfaceToken(IRemoteCallback.Stub.DESCRIPTOR);
        data.writeString("deviceAdded");
        data.writeString("{}");
        // enforceInterface refuses the token; as the call is one-way the refusal goes nowhere.
        listener.transact(IEventListener.Stub.TRANSACTION_onEvent, data, null, IBinder.FLAG_ONEWAY);
        Parcel unknown = Parcel.obtain();
        unknown.writeInterfaceToken(IEventListener.Stub.DESCRIPTOR);
        // A code one past onEvent is unknown, so transact returns false and nothing is called.
        assertFalse(listener.transact(IEventListener.Stub.TRANSACTION_onEvent + 1, unknown, null, 0));
        assertTrue(seen.isEmpty());
        data.recycle();
        unknown.recycle();

        try {
            assertFalse(IEventListener.Stub.setDefaultImpl(null));
            assertTrue(IEventListener.Stub.setDefaultImpl(listener));
            try {
                IEventListener.Stub.setDefaultImpl(recorder(seen));
                fail("the default implementation is set once");
            } catch (IllegalStateException expected) {
                // set-once
            }
            // A bare Binder handles nothing, so the proxy hands the call to the default listener,
            // which records it in seen.
            new IEventListener.Stub.Proxy(new Binder()).onEvent("deviceStatus", "{\"status\":\"online\"}");
            assertEquals(Arrays.asList("deviceStatus|{\"status\":\"online\"}"), seen);
        } finally {
            // Clears the static default, which can be set only once, so other tests start without
            // it.
            IEventListener.Stub.Proxy.sDefaultImpl = null;
        }
    }
}
