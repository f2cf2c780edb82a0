package com.huawei.hiscenario.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IHiscenarioServiceTest {
    @Test
    public void aCallThroughTheProxyReachesTheServiceWithItsIntentAndCallbackAndReturnsTheAnswer() throws Exception {
        List<String> seen = new ArrayList<>();
        IHiscenarioServiceCallback.Stub callback = new IHiscenarioServiceCallback.Stub() {
            @Override
            public void callback(Intent intent) {
                seen.add("callback:" + intent.getAction());
            }
        };
        IHiscenarioService.Stub service = new IHiscenarioService.Stub() {
            @Override
            public Intent handleEvent(Intent intent, IHiscenarioServiceCallback cb) throws android.os.RemoteException {
                if (intent == null) {
                    seen.add("no intent");
                    return null;
                }
                seen.add(intent.getAction() + ":" + intent.getStringExtra("command"));
                cb.callback(new Intent("done"));
                return new Intent("reply").putExtra("code", 200);
            }
        };
        IHiscenarioService proxy = new IHiscenarioService.Stub.Proxy(service);

        Intent answer = proxy.handleEvent(new Intent("run").putExtra("command", "queryScenario"), callback);
        assertEquals("reply", answer.getAction());
        assertEquals(200, answer.getIntExtra("code", 0));
        assertNull(proxy.handleEvent(null, callback));
        assertEquals(List.of("run:queryScenario", "callback:done", "no intent"), seen);

        assertSame(service, IHiscenarioService.Stub.asInterface(service));
        assertNull(IHiscenarioService.Stub.asInterface(null));
        assertTrue(IHiscenarioService.Stub.asInterface(new Binder()) instanceof IHiscenarioService.Stub.Proxy);
    }
}
