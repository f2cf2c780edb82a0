/*
 * Checks the IVirtualAppService Binder interface end to end within one process. A Proxy2 is built
 * directly around a RecordingService stub, so every proxy call goes through marshalling,
 * onTransact and unmarshalling before the test inspects the service's fields. The tests cover
 * argument order and reply values for callFunction and handleEvent, and passing a callback binder
 * through register and unregister. They also cover the asInterface shortcuts for local, foreign
 * and null binders, an exception rethrown from the reply, and the static default implementation
 * used when the remote side does not handle a call. That default is process-wide, so the last test
 * clears it in finally.
 */
package com.huawei.fgc.service;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IVirtualAppServiceTest {
    /** Service side that records what reaches it through onTransact. */
    private static class RecordingService extends IVirtualAppService.Stub {
        /**
         * These fields hold the last values the stub saw, so a test can compare what went in
         * through the proxy with what came out of the parcel on the service side.
         */
        String className;
        String extParam;
        Intent event;
        IVirtualAppServiceCb callback;

        @Override
        public String callFunction(String className, String extparam) {
            this.className = className;
            this.extParam = extparam;
            return "done:" + className;
        }

        @Override
        public Intent handleEvent(Intent foregroundEvent) {
            event = foregroundEvent;
            // Replies with a new intent whose for extra carries the incoming action, which shows
            // the reply was built on the service side and copied back; a null event gives a null
            // reply.
            return foregroundEvent == null ? null : new Intent("reply").putExtra("for", foregroundEvent.getAction());
        }

        @Override
        public void register(IVirtualAppServiceCb serviceCb) {
            callback = serviceCb;
        }

        @Override
        public void unregister(IVirtualAppServiceCb cb) {
            // An identity check is enough here because, within one process, the callback read back
            // from the parcel is the same stub object, as the assertSame after register confirms.
            if (cb == callback) {
                callback = null;
            }
        }
    }

    @Test
    public void proxyCallsReachTheStubWithArgumentsInOrderAndCarryTheReplyBack() throws Exception {
        RecordingService service = new RecordingService();
        IVirtualAppService proxy = new IVirtualAppService.Stub.Proxy2(service);

        // The JSON text travels as an opaque extparam; the reply is the done: prefix followed by
        // the class name.
        assertEquals("done:scene.Run", proxy.callFunction("scene.Run", "{\"id\":7}"));
        assertEquals("scene.Run", service.className);
        assertEquals("{\"id\":7}", service.extParam);

        Intent reply = proxy.handleEvent(new Intent("fg.start").putExtra("card", "c1"));
        assertEquals("fg.start", service.event.getAction());
        assertEquals("c1", service.event.getStringExtra("card"));
        assertEquals("reply", reply.getAction());
        assertEquals("fg.start", reply.getStringExtra("for"));

        assertNull(proxy.handleEvent(null));
        // A null intent must arrive as null and not as an empty Intent, or service.event would
        // have been set.
        assertNull(service.event);
    }

    @Test
    public void callbacksRegisterThroughTheBinderAndLocalBindersSkipTheProxy() throws Exception {
        RecordingService service = new RecordingService();
        final Intent[] delivered = new Intent[1];
        IVirtualAppServiceCb cb = new IVirtualAppServiceCb.Stub() {
            @Override
            public void callback(Intent event) {
                delivered[0] = event;
            }
        };
        IVirtualAppService proxy = new IVirtualAppService.Stub.Proxy2(service);
        proxy.register(cb);
        assertSame(cb, service.callback);

        // Wrapping the stub's own binder in a proxy forces a full transact round trip, so the
        // callback's marshalling path is tested without the local shortcut.
        new IVirtualAppServiceCb.Stub.Proxy2(cb.asBinder()).callback(new Intent("state.changed"));
        assertEquals("state.changed", delivered[0].getAction());

        proxy.unregister(cb);
        assertNull(service.callback);

        assertSame(service, IVirtualAppService.Stub.asInterface(service));
        // A bare Binder has no local interface, so asInterface must wrap it in a proxy.
        assertTrue(IVirtualAppService.Stub.asInterface(new Binder()) instanceof IVirtualAppService.Stub.Proxy2);
        assertNull(IVirtualAppService.Stub.asInterface(null));
    }

    @Test
    public void aServiceFailureReachesTheCallerAndUnhandledCallsGoToTheFirstDefaultOnly() throws Exception {
        IVirtualAppService failing = new IVirtualAppService.Stub.Proxy2(new RecordingService() {
            @Override
            public String callFunction(String className, String extparam) {
                // The exception thrown inside onTransact is written into the reply, and the proxy
                // is expected to read it and rethrow an IllegalStateException with the same
                // message.
                throw new IllegalStateException("no function " + className);
            }
        });
        try {
            failing.callFunction("scene.Missing", "{}");
            fail("the exception written into the reply must be rethrown");
        } catch (IllegalStateException expected) {
            assertEquals("no function scene.Missing", expected.getMessage());
        }

        IVirtualAppService unknownPeer = new IVirtualAppService.Stub.Proxy2(new Binder());
        // With no default set, an unhandled transaction on a bare Binder yields null results
        // instead of an error.
        assertNull(unknownPeer.callFunction("scene.Run", "{}"));
        assertNull(unknownPeer.handleEvent(new Intent("fg.start")));

        RecordingService fallback = new RecordingService();
        try {
            assertFalse(IVirtualAppService.Stub.setDefaultImpl(null));
            assertTrue(IVirtualAppService.Stub.setDefaultImpl(fallback));
            // Only the first non-null default is accepted; null and a second instance are both
            // refused.
            assertFalse(IVirtualAppService.Stub.setDefaultImpl(new RecordingService()));
            assertSame(fallback, IVirtualAppService.Stub.getDefaultImpl());

            assertEquals("done:scene.Run", unknownPeer.callFunction("scene.Run", "{\"id\":1}"));
            assertEquals("{\"id\":1}", fallback.extParam);
            Intent event = new Intent("fg.stop");
            assertEquals("fg.stop", unknownPeer.handleEvent(event).getStringExtra("for"));
            assertSame(event, fallback.event);
            // The assertions below expect the fallback to receive this very object, so the
            // unhandled call reaches the default directly without marshalling.
            IVirtualAppServiceCb cb = new IVirtualAppServiceCb.DefaultImpl();
            unknownPeer.register(cb);
            assertSame(cb, fallback.callback);
            unknownPeer.unregister(cb);
            assertNull(fallback.callback);
        } finally {
            IVirtualAppService.Stub.Proxy2.sDefaultImpl = null;
        }
    }
}
