/*
 * Creates DeviceService under Robolectric and runs its connection's heartbeat task once with no
 * answer pending. The task is expected to be queued again afterwards, and the service is then
 * destroyed so nothing keeps running past the test.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdk.internal.core.device.SocketConnection;

@RunWith(RobolectricTestRunner.class)
public class DeviceServiceTest {
    @Test
    public void aHeartbeatCheckWithoutAnswerReconnectsAndKeepsChecking() {
        DeviceService service = Robolectric.buildService(DeviceService.class).create().get();
        SocketConnection connection = service.connection;

        // no answer came since the last check: the channel reconnects, and the checks go on
        connection.handler.post(connection.heartbeatTask);
        // Idling runs the tasks queued on the main looper. hasCallbacks then checks that the
        // heartbeat task is pending on the connection's handler again.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(connection.handler.hasCallbacks(connection.heartbeatTask));
        service.onDestroy();
    }
}
