/*
 * Checks StsTaskStatus step order on both sides. The client needs three nextStatus calls, from
 * INITIAL through the response and server-ack waits, to reach FINISH, and stays there afterwards.
 * The server starts out waiting for the request and finishes after two calls.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.StatusBase;

import org.junit.Test;

public class StsTaskStatusTest {
    @Test
    public void theClientWaitsForResponseThenServerAckAndTheServerForRequestThenClientAck() {
        StsTaskStatus client = new StsTaskStatus(true);
        assertEquals(StatusBase.INITIAL, client.getStatus());
        client.nextStatus();
        assertEquals(StsTaskStatus.AUTH_WAIT_RESPONSE, client.getStatus());
        client.nextStatus();
        assertEquals(StsTaskStatus.AUTH_WAIT_SERVER_ACK, client.getStatus());
        assertFalse(client.isFinished());
        client.nextStatus();
        assertTrue(client.isFinished());
        // Calling nextStatus again after the finish leaves the status at FINISH.
        client.nextStatus();
        assertEquals(StatusBase.FINISH, client.getStatus());

        StsTaskStatus server = new StsTaskStatus(false);
        assertEquals(StsTaskStatus.AUTH_WAIT_REQUEST, server.getStatus());
        server.nextStatus();
        assertEquals(StsTaskStatus.AUTH_WAIT_CLIENT_ACK, server.getStatus());
        server.nextStatus();
        assertTrue(server.isFinished());
    }
}
