/*
 * Checks the scenario service binder interface in one process. A proxy over a local stub carries
 * an intent and a callback binder across, the service may call back before answering, and its
 * reply intent returns to the caller. Service exceptions reach the caller, a call with another
 * interface token is refused, and a peer that handles nothing falls back to the first default once
 * one is set.
 */
package com.huawei.hiscenario.core;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IHiscenarioServiceTest {
    @Test
    public void aCallThroughTheProxyReachesTheServiceWithItsIntentAndCallbackAndReturnsTheAnswer() throws Exception {
        // Records events in order, so the asserts can show that the callback ran inside the
        // service call.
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
                // A null intent reaches the service as null and gets a null answer without
                // touching the callback.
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
        // The callback entry sits between the two service entries: the service called back before
        // handleEvent returned.
        assertEquals(List.of("run:queryScenario", "callback:done", "no intent"), seen);

        assertSame(service, IHiscenarioService.Stub.asInterface(service));
        assertNull(IHiscenarioService.Stub.asInterface(null));
        assertTrue(IHiscenarioService.Stub.asInterface(new Binder()) instanceof IHiscenarioService.Stub.Proxy);
    }

    @Test
    public void failuresAndForeignCallsReachTheCallerAndAnUnhandledCallGoesToTheFirstDefault() throws Exception {
        List<String> seen = new ArrayList<>();
        IHiscenarioService.Stub service = new IHiscenarioService.Stub() {
            @Override
            public Intent handleEvent(Intent intent, IHiscenarioServiceCallback cb) {
                // Records whether a callback arrived, showing that a null callback travels as
                // null.
                seen.add(intent.getAction() + ":" + (cb == null ? "no callback" : "callback"));
                if ("crash".equals(intent.getAction())) {
                    throw new IllegalStateException("scenario engine not ready");
                }
                return null;
            }
        };
        IHiscenarioService proxy = new IHiscenarioService.Stub.Proxy(service);
        assertNull(proxy.handleEvent(new Intent("query"), null));
        try {
            // The service's IllegalStateException is written into the reply and rethrown on the
            // caller's side with the same type and message.
            proxy.handleEvent(new Intent("crash"), null);
            fail("the exception written into the reply must be rethrown");
        } catch (IllegalStateException expected) {
            assertEquals("scenario engine not ready", expected.getMessage());
        }
        try {
            // A callback proxy pointed at the service binder uses the same code 1 but another token.
            new IHiscenarioServiceCallback.Stub.Proxy(service).callback(new Intent("query"));
            fail("a call with another interface token must be refused");
        } catch (SecurityException expected) {
            // enforceInterface
        }
        // Only the two proxy calls reached the service; the refused call added nothing.
        assertEquals(List.of("query:no callback", "crash:no callback"), seen);

        IHiscenarioService unknownPeer = new IHiscenarioService.Stub.Proxy(new Binder());
        // With no default set, a peer that handles nothing gives a null answer.
        assertNull(unknownPeer.handleEvent(new Intent("query"), null));
        try {
            assertFalse(IHiscenarioService.Stub.setDefaultImpl(null));
            // Null is refused, the first real stub is stored and a later default is turned away,
            // so the fallback call reaches the first service and is recorded as the third entry.
            assertTrue(IHiscenarioService.Stub.setDefaultImpl(service));
            assertFalse(IHiscenarioService.Stub.setDefaultImpl(new IHiscenarioService.Default()));
            assertNull(unknownPeer.handleEvent(new Intent("fallback"), null));
            assertEquals("fallback:no callback", seen.get(2));
        } finally {
            // Cleared because the default is static and shared by every proxy of this interface.
            IHiscenarioService.Stub.Proxy.sDefaultImpl = null;
        }
    }
}
