/*
 * Steps PakeTaskStatus through its states with repeated nextStatus calls. The client goes from
 * INITIAL, through waiting for the response and for the server confirm, to FINISH; the server goes
 * from waiting for the request, through waiting for the client confirm, to finished. A halt leads
 * to a canceled state that later nextStatus calls leave unchanged.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import org.junit.Test;

public class PakeTaskStatusTest {
    @Test
    public void theClientWaitsForTheResponseThenTheServerConfirmAndFinishes() {
        PakeTaskStatus client = new PakeTaskStatus(true);
        // The client starts at INITIAL, one step before the server's first waiting state.
        assertEquals(StatusBase.INITIAL, client.getStatus());
        client.nextStatus();
        assertEquals(PakeTaskStatus.PAKE_WAIT_RESPONSE, client.getStatus());
        client.nextStatus();
        assertTrue(client.isTaskStatusMatch(PakeTaskStatus.PAKE_WAIT_SERVER_CONFIRM));
        assertFalse(client.isFinished());
        client.nextStatus();
        assertTrue(client.isFinished());
        // Calling nextStatus past FINISH keeps the status at FINISH.
        client.nextStatus();
        assertEquals(StatusBase.FINISH, client.getStatus());
    }

    @Test
    public void theServerStartsWaitingForTheRequestThenTheClientConfirm() {
        PakeTaskStatus server = new PakeTaskStatus(false);
        // The server skips INITIAL and starts out waiting for the request.
        assertEquals(PakeTaskStatus.PAKE_WAIT_REQUEST, server.getStatus());
        server.nextStatus();
        assertEquals(PakeTaskStatus.PAKE_WAIT_CLIENT_CONFIRM, server.getStatus());
        server.nextStatus();
        // The server finishes after two steps, against the client's three.
        assertTrue(server.isFinished());
    }

    @Test
    public void aHaltedExchangeStaysCanceledWhateverArrivesLater() {
        PakeTaskStatus client = new PakeTaskStatus(true);
        client.nextStatus();
        assertFalse(client.isCanceled());
        client.halt();
        assertTrue(client.isCanceled());
        // nextStatus after a halt does not move the status out of canceled.
        client.nextStatus();
        assertTrue(client.isCanceled());
        assertFalse(client.isFinished());
        // The state the client would have reached without the halt does not match either.
        assertFalse(client.isTaskStatusMatch(PakeTaskStatus.PAKE_WAIT_SERVER_CONFIRM));
    }
}
