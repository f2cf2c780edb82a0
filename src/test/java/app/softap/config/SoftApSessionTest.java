/*
 * Checks that SoftApSession.receiveTcpLoop returns once the device side of its TCP socket closes,
 * using a local ServerSocket on a free port as the device.
 */
package app.softap.config;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SoftApSessionTest {
    @Test
    public void theReceiveLoopEndsWhenTheDeviceClosesTheConnection() throws Exception {
        SoftApSession session = new SoftApSession(RuntimeEnvironment.getApplication());
        try (ServerSocket device = new ServerSocket(0)) {
            session.tcpSocket = new Socket("127.0.0.1", device.getLocalPort());
            // Accepting and closing at once gives the session's socket an end of stream before the
            // loop starts reading.
            device.accept().close();

            Thread receiver = new Thread(session::receiveTcpLoop);
            receiver.start();
            receiver.join(5000);
            // Recorded before cleanup so the assertion reflects the loop's own exit; the socket is
            // then cleared and closed so a loop still running stops and does not outlive the test.
            boolean stillRunning = receiver.isAlive();

            Socket socket = session.tcpSocket;
            session.tcpSocket = null;
            socket.close();
            receiver.join(5000);
            assertFalse(stillRunning);
        }
    }
}
