/*
 * Checks the binder plumbing of IAiLifeExtendService. A Stub subclass serves calls, a Stub.Proxy
 * sends them as binder transactions, and asInterface picks between the two. A static default
 * implementation answers calls the peer does not handle. That default is reset in a finally block,
 * because it can be set only once.
 */
package com.huawei.ailife.extend.service.aidl;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Binder;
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
public class IAiLifeExtendServiceTest {
    /**
     * Records each switch type it is asked for, returns true only for type 1 and reports status 3,
     * so answers can be told apart after crossing the proxy.
     */
    private static class LightStrap extends IAiLifeExtendService.Stub {
        final List<Integer> switched = new ArrayList<>();

        @Override
        public boolean switchLightStrap(int lightSwitchType) {
            switched.add(lightSwitchType);
            return lightSwitchType == 1;
        }

        @Override
        public int getLightStrapStatus() {
            return 3;
        }
    }

    @Test
    public void callsThroughTheProxyReachTheServiceAndCarryItsAnswersBack() throws Exception {
        LightStrap service = new LightStrap();
        // Building the Proxy directly on the stub's binder makes each call go through transact and
        // parcels rather than a direct method call.
        IAiLifeExtendService proxy = new IAiLifeExtendService.Stub.Proxy(service.asBinder());

        assertTrue(proxy.switchLightStrap(1));
        assertFalse(proxy.switchLightStrap(0));
        assertEquals(3, proxy.getLightStrapStatus());
        assertEquals(2, service.switched.size());
        // The second recorded switch is the 0 sent by the second call, so arguments arrive in
        // order.
        assertEquals(Integer.valueOf(0), service.switched.get(1));
        assertEquals(IAiLifeExtendService.Stub.DESCRIPTOR, service.getInterfaceDescriptor());
    }

    @Test
    public void aServiceFailureReachesTheCallerAndAnUnhandledCallFallsBackToTheDefaultOnce() throws Exception {
        LightStrap failing = new LightStrap() {
            @Override
            public boolean switchLightStrap(int lightSwitchType) {
                throw new IllegalArgumentException("bad switch type " + lightSwitchType);
            }
        };
        // A plain Binder is not the stub's own object, so asInterface wraps it in a Proxy; its
        // onTransact hands each transaction to the failing stub.
        IAiLifeExtendService proxy = IAiLifeExtendService.Stub.asInterface(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                    throws RemoteException {
                return failing.transact(code, data, reply, flags);
            }
        });
        assertTrue(proxy instanceof IAiLifeExtendService.Stub.Proxy);
        try {
            proxy.switchLightStrap(9);
            fail("the exception written into the reply must be rethrown");
        } catch (IllegalArgumentException expected) {
            // The exception thrown in the stub comes back to the caller with its type and message.
            assertEquals("bad switch type 9", expected.getMessage());
        }
        // A failed call does not spoil the proxy: the next call still gets status 3.
        assertEquals(3, proxy.getLightStrapStatus());
        assertSame(failing, IAiLifeExtendService.Stub.asInterface(failing));
        assertNull(IAiLifeExtendService.Stub.asInterface(null));

        // A bare Binder handles no transaction, so with no default set the proxy answers false and
        // 0.
        IAiLifeExtendService unknownPeer = new IAiLifeExtendService.Stub.Proxy(new Binder());
        assertFalse(unknownPeer.switchLightStrap(1));
        assertEquals(0, unknownPeer.getLightStrapStatus());
        LightStrap fallback = new LightStrap();
        try {
            // A null default is refused with false, and the first real one is accepted with true.
            assertFalse(IAiLifeExtendService.Stub.setDefaultImpl(null));
            assertTrue(IAiLifeExtendService.Stub.setDefaultImpl(fallback));
            try {
                IAiLifeExtendService.Stub.setDefaultImpl(new LightStrap());
                fail("the default implementation is set once");
            } catch (IllegalStateException expected) {
                // set-once
            }
            // The unhandled calls now go to the fallback, which records one switch and returns its
            // own answers.
            assertTrue(unknownPeer.switchLightStrap(1));
            assertEquals(3, unknownPeer.getLightStrapStatus());
            assertEquals(1, fallback.switched.size());
        } finally {
            IAiLifeExtendService.Stub.Proxy.sDefaultImpl = null;
        }
    }
}
