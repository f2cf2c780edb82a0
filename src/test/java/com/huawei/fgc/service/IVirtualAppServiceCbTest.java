/*
 * Exercises the Binder plumbing of the IVirtualAppServiceCb callback interface under Robolectric.
 * A recording Stub captures each delivered intent, and a wrapping Binder forwards transactions to
 * it while logging the flag each one arrives with. The first test sends calls through the proxy
 * that asInterface returns for a foreign binder, then checks the interface-descriptor transaction
 * and an unknown transaction code. The second test checks that a proxy over a binder that handles
 * nothing reaches only the first default implementation registered. Because that default is
 * static, the second test resets Proxy2.sDefaultImpl in a finally block.
 */
package com.huawei.fgc.service;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IVirtualAppServiceCbTest {
    /**
     * Builds a Stub whose callback appends each intent, nulls included, to the caller's list, so a
     * test can check both the order and the count of deliveries.
     */
    private static IVirtualAppServiceCb.Stub recorder(final List<Intent> received) {
        return new IVirtualAppServiceCb.Stub() {
            @Override
            public void callback(Intent event) {
                received.add(event);
            }
        };
    }

    @Test
    public void aCallbackBinderSeenFromTheServiceDeliversIntentsAndNullsAsTwoWayCalls() throws Exception {
        List<Intent> received = new ArrayList<>();
        final IVirtualAppServiceCb.Stub cb = recorder(received);
        final List<Integer> flags = new ArrayList<>();
        // A plain Binder is not a Stub, so asInterface finds no local implementation in it and has
        // to wrap it in a proxy; onTransact records the flag and hands the parcels on to the real
        // stub.
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
                flags.add(flag);
                return cb.transact(code, data, reply, flag);
            }
        };
        IVirtualAppServiceCb proxy = IVirtualAppServiceCb.Stub.asInterface(remote);
        assertTrue(proxy instanceof IVirtualAppServiceCb.Stub.Proxy2);
        assertSame(cb, IVirtualAppServiceCb.Stub.asInterface(cb));
        assertNull(IVirtualAppServiceCb.Stub.asInterface(null));

        proxy.callback(new Intent("state.changed").putExtra("state", 2));
        proxy.callback(null);

        assertEquals(2, received.size());
        assertEquals(2, received.get(0).getIntExtra("state", 0));
        assertNull(received.get(1));
        // Flag 0 on both calls means each one was sent as a two-way call, not with FLAG_ONEWAY.
        assertEquals(List.of(0, 0), flags);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        assertTrue(cb.transact(IBinder.INTERFACE_TRANSACTION, data, reply, 0));
        assertEquals(IVirtualAppServiceCb.Stub.DESCRIPTOR, reply.readString());
        // One past the callback code is not a known transaction, so transact reports false.
        assertFalse(cb.transact(IVirtualAppServiceCb.Stub.TRANSACTION_callback + 1, data, reply, 0));
        data.recycle();
        reply.recycle();
    }

    @Test
    public void aPeerThatDoesNotHandleTheCallGoesToTheFirstDefaultOnly() throws Exception {
        List<Intent> received = new ArrayList<>();
        IVirtualAppServiceCb unknownPeer = new IVirtualAppServiceCb.Stub.Proxy2(new Binder());
        // Before any default is set, a call to a bare Binder goes nowhere and must not throw.
        unknownPeer.callback(new Intent("dropped"));
        IVirtualAppServiceCb.Stub fallback = recorder(received);
        try {
            assertFalse(IVirtualAppServiceCb.Stub.setDefaultImpl(null));
            assertTrue(IVirtualAppServiceCb.Stub.setDefaultImpl(fallback));
            // A second registration is refused and leaves the first fallback in place.
            assertFalse(IVirtualAppServiceCb.Stub.setDefaultImpl(recorder(received)));
            assertSame(fallback, IVirtualAppServiceCb.Stub.getDefaultImpl());

            Intent late = new Intent("late");
            unknownPeer.callback(late);
            assertEquals(1, received.size());
            assertSame(late, received.get(0));
        } finally {
            // The default lives in a static field shared by every test in the process, so it is
            // cleared even when an assertion fails.
            IVirtualAppServiceCb.Stub.Proxy2.sDefaultImpl = null;
        }
    }
}
