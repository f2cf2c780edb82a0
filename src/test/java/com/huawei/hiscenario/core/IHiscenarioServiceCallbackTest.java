/*
 * Checks the binder interface for scenario callbacks. A proxy writes the intent into a parcel, and
 * the stub reads it back and calls the implementation, so wrapping a local stub in a proxy runs
 * the whole path in one process. It also checks the descriptor reply and the process-wide default
 * used when the remote handles nothing. asInterface wrapping and the refusal of an unknown
 * transaction code are covered as well.
 */
package com.huawei.hiscenario.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
@Config(application = android.app.Application.class)
public class IHiscenarioServiceCallbackTest {
    /**
     * Builds a stub whose callback appends each intent it receives, null included, to the shared
     * list.
     */
    private static IHiscenarioServiceCallback.Stub recorder(List<Intent> received) {
        return new IHiscenarioServiceCallback.Stub() {
            @Override
            public void callback(Intent intent) {
                received.add(intent);
            }
        };
    }

    @Test
    public void theProxyCarriesTheIntentAcrossTheBinderAndANullIntentArrivesAsNull() throws Exception {
        List<Intent> received = new ArrayList<>();
        IHiscenarioServiceCallback proxy = new IHiscenarioServiceCallback.Stub.Proxy(recorder(received));

        proxy.callback(new Intent("scene.done").putExtra("scenarioId", "s-42"));
        // A null intent is sent as null and arrives as null, not as an empty intent.
        proxy.callback(null);

        assertEquals(2, received.size());
        assertEquals("scene.done", received.get(0).getAction());
        assertEquals("s-42", received.get(0).getStringExtra("scenarioId"));
        assertNull(received.get(1));

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The standard interface transaction writes the descriptor into the reply.
        assertTrue(recorder(received).transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals(IHiscenarioServiceCallback.Stub.DESCRIPTOR, reply.readString());
        data.recycle();
        reply.recycle();
    }

    @Test
    public void aRemoteThatDoesNotKnowTheCallGoesToTheDefaultImplementationWhenOneIsSet() throws Exception {
        List<Intent> received = new ArrayList<>();
        IHiscenarioServiceCallback.Stub fallback = recorder(received);
        try {
            // The first non-null default is stored and reported true; a second one is refused, so
            // the first stays in place.
            assertTrue(IHiscenarioServiceCallback.Stub.setDefaultImpl(fallback));
            assertFalse(IHiscenarioServiceCallback.Stub.setDefaultImpl(recorder(received)));

            // A bare Binder handles no transaction, so the proxy hands the call to the stored
            // default.
            new IHiscenarioServiceCallback.Stub.Proxy(new Binder()).callback(new Intent("late"));

            assertEquals(1, received.size());
            assertEquals("late", received.get(0).getAction());
        } finally {
            // The default is static, so it is cleared to keep other tests from seeing it.
            IHiscenarioServiceCallback.Stub.Proxy.sDefaultImpl = null;
        }
    }

    @Test
    public void onlyAForeignBinderIsWrappedAndAnUnknownCodeIsLeftUnhandled() throws Exception {
        List<Intent> received = new ArrayList<>();
        IHiscenarioServiceCallback.Stub local = recorder(received);
        assertSame(local, IHiscenarioServiceCallback.Stub.asInterface(local));
        assertNull(IHiscenarioServiceCallback.Stub.asInterface(null));
        IHiscenarioServiceCallback wrapped = IHiscenarioServiceCallback.Stub.asInterface(new Binder());
        assertTrue(wrapped instanceof IHiscenarioServiceCallback.Stub.Proxy);
        assertFalse(IHiscenarioServiceCallback.Stub.setDefaultImpl(null));

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(IHiscenarioServiceCallback.Stub.DESCRIPTOR);
        data.writeInt(0);
        Parcel reply = Parcel.obtain();
        // One past the callback code is not a known transaction, so transact returns false and the
        // implementation is never called.
        assertFalse(local.transact(IHiscenarioServiceCallback.Stub.TRANSACTION_callback + 1, data, reply, 0));
        assertTrue(received.isEmpty());
        data.recycle();
        reply.recycle();
    }
}
