package com.huawei.fgc.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IVirtualAppServiceTest {
    /** Service side that records what reaches it through onTransact. */
    private static class RecordingService extends IVirtualAppService.Stub {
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
            return foregroundEvent == null ? null : new Intent("reply").putExtra("for", foregroundEvent.getAction());
        }

        @Override
        public void register(IVirtualAppServiceCb serviceCb) {
            callback = serviceCb;
        }

        @Override
        public void unregister(IVirtualAppServiceCb cb) {
            if (cb == callback) {
                callback = null;
            }
        }
    }

    @Test
    public void proxyCallsReachTheStubWithArgumentsInOrderAndCarryTheReplyBack() throws Exception {
        RecordingService service = new RecordingService();
        IVirtualAppService proxy = new IVirtualAppService.Stub.Proxy2(service);

        assertEquals("done:scene.Run", proxy.callFunction("scene.Run", "{\"id\":7}"));
        assertEquals("scene.Run", service.className);
        assertEquals("{\"id\":7}", service.extParam);

        Intent reply = proxy.handleEvent(new Intent("fg.start").putExtra("card", "c1"));
        assertEquals("fg.start", service.event.getAction());
        assertEquals("c1", service.event.getStringExtra("card"));
        assertEquals("reply", reply.getAction());
        assertEquals("fg.start", reply.getStringExtra("for"));

        assertNull(proxy.handleEvent(null));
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

        new IVirtualAppServiceCb.Stub.Proxy2(cb.asBinder()).callback(new Intent("state.changed"));
        assertEquals("state.changed", delivered[0].getAction());

        proxy.unregister(cb);
        assertNull(service.callback);

        assertSame(service, IVirtualAppService.Stub.asInterface(service));
        assertTrue(IVirtualAppService.Stub.asInterface(new Binder()) instanceof IVirtualAppService.Stub.Proxy2);
        assertNull(IVirtualAppService.Stub.asInterface(null));
    }
}
