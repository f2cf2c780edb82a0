/*
 * Checks the binder Stub and Proxy of IpassModifyNFCCardImpl. asInterface chooses between the
 * local stub and a proxy. A response sent through the proxy must arrive at the stub's
 * modifyCallBack with its fields intact.
 */
package com.huawei.wallet.hmspass.service;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IpassModifyNFCCardImplTest {
    @Test
    public void theProxyDeliversTheAnswerOrItsAbsenceToTheServiceSide() throws Exception {
        List<WalletPassApiResponse> received = new ArrayList<>();
        IpassModifyNFCCardImpl.Stub service = new IpassModifyNFCCardImpl.Stub() {
            @Override
            public void modifyCallBack(WalletPassApiResponse response) {
                received.add(response);
            }
        };
        // For the stub's own binder, asInterface returns the stub itself, so in-process calls go
        // straight to it.
        assertSame(service, IpassModifyNFCCardImpl.Stub.asInterface(service));
        assertNull(IpassModifyNFCCardImpl.Stub.asInterface(null));
        // A plain Binder offers no local interface, so asInterface wraps it in a Proxy.
        assertTrue(IpassModifyNFCCardImpl.Stub.asInterface(new Binder())
                instanceof IpassModifyNFCCardImpl.Stub.Proxy);

        IpassModifyNFCCardImpl proxy = new IpassModifyNFCCardImpl.Stub.Proxy(service);
        WalletPassApiResponse answer = new WalletPassApiResponse();
        answer.setReturnCode("0");
        answer.setReturnRes("modified");
        proxy.modifyCallBack(answer);
        // A null response is sent too, and it must arrive as null rather than as an empty object.
        proxy.modifyCallBack(null);

        // Both calls reached the stub in order, so received holds exactly two entries.
        assertEquals(2, received.size());
        assertEquals("0", received.get(0).getReturnCode());
        assertEquals("modified", received.get(0).getReturnRes());
        assertNull(received.get(1));
    }
}
