/*
 * Covers two ways into session creation: createBleDeviceSession against a MAC that no device
 * answers, and a SessionCreateCallback fed replies directly. The Heard recorder collects each
 * callback's code and record, and its latch lets the asynchronous failure be awaited. Only a
 * status-0 reply that matches the request uuid and carries a session id stores a record in
 * mSessions. After that, nextSequence counts up from 1; without a session it returns
 * Long.MIN_VALUE.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The secure session with a BLE device: createBleDeviceSession asks the device through the BLE
 * command layer, and the device's createSession answer becomes the session kept under its MAC,
 * whose sequence numbers the device commands then take.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BleSessionManagerTest {
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    /** What a session callback heard: its code and record. */
    private static final class Heard {
        final List<Integer> codes = new ArrayList<>();
        final List<CoapSessionRecord> records = new ArrayList<>();
        /**
         * Released on the first callback, which is all the asynchronous test waits for; later
         * calls still append to both lists.
         */
        final CountDownLatch done = new CountDownLatch(1);

        void hear(int code, CoapSessionRecord record) {
            codes.add(code);
            records.add(record);
            done.countDown();
        }
    }

    /**
     * Builds a callback for MAC whose request carries the given uuid and whose device id is dev-1,
     * so a reply is checked against that uuid and the stored record takes that id.
     */
    private static SessionCreateCallback callback(BleSessionManager manager, String uuid, Heard heard) {
        SessionCreateCallback callback = new SessionCreateCallback(manager, MAC, 1, "family",
            (code, msg, record) -> heard.hear(code, record));
        callback.request = new CreateSessionRequest();
        callback.request.uuid = uuid;
        callback.deviceId = "dev-1";
        return callback;
    }

    @Test
    public void aSessionWithADeviceThatIsNotThereFails() throws InterruptedException {
        BleSessionManager manager = new BleSessionManager();
        Heard heard = new Heard();

        // No device answers at MAC, so the callback arrives later with -1 and no record.
        manager.createBleDeviceSession("dev-1", MAC, "family", (code, msg, record) -> heard.hear(code, record));

        // The wait is bounded at five seconds, so a missing callback fails the test instead of
        // hanging it.
        assertTrue(heard.done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(-1), heard.codes);
        assertNull(heard.records.get(0));
        assertFalse(manager.mSessions.containsKey(MAC));
        // With no session stored for the MAC, nextSequence returns Long.MIN_VALUE.
        assertEquals(Long.MIN_VALUE, manager.nextSequence(MAC));
    }

    @Test
    public void onlyTheDevicesAnswerToItsOwnRequestBecomesTheSession() {
        BleSessionManager manager = new BleSessionManager();
        Heard heard = new Heard();

        // another request's answer, an answer without a session id, a failed command, no answer
        callback(manager, "u-1", heard).onEntityModelReceived(
            new AdvBleEntityModel(0, "createSession", "{\"uuid\":\"u-2\",\"sessionId\":\"s-9\"}"));
        callback(manager, "u-1", heard).onEntityModelReceived(
            new AdvBleEntityModel(0, "createSession", "{\"uuid\":\"u-1\"}"));
        callback(manager, "u-1", heard).onEntityModelReceived(
            new AdvBleEntityModel(1, "createSession", "{\"uuid\":\"u-1\",\"sessionId\":\"s-9\"}"));
        callback(manager, "u-1", heard).onEntityModelReceived(null);
        // Each of the four rejected cases reports -1, and none stores a session.
        assertEquals(List.of(-1, -1, -1, -1), heard.codes);
        assertTrue(manager.mSessions.isEmpty());

        callback(manager, "u-1", heard).onEntityModelReceived(
            new AdvBleEntityModel(0, "createSession", "{\"uuid\":\"u-1\",\"sessionId\":\"s-9\"}"));

        // The matching status-0 reply with a session id reports 0, and its record keeps the
        // session id and the callback's device id.
        assertEquals(List.of(-1, -1, -1, -1, 0), heard.codes);
        CoapSessionRecord record = heard.records.get(4);
        assertEquals("s-9", record.sessionId);
        assertEquals("dev-1", record.deviceId);
        // The record handed to the listener is the same object stored under MAC.
        assertSame(record, manager.getSession(MAC));
        // the commands on the session count from it
        assertEquals(1L, manager.nextSequence(MAC));
        assertEquals(2L, manager.nextSequence(MAC));
    }
}
