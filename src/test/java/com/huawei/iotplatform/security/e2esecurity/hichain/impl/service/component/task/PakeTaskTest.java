/*
 * Runs a PakeTask initiator and a PakeTask responder against each other through TaskPeer objects.
 * Each peer records the messages its side sent, the codes it halted or finished with and the keys
 * it was handed. A helper builds every task with a fresh ProcessedSessionInfo, the peer as both
 * callback arguments, a PIN and a 32-byte key length, and ConfiguredVersionInfo.init runs before
 * each test. Full exchanges on both groups check that matching PINs give the same non-zero key and
 * mirrored challenges. Other tests cover a wrong PIN, an altered proof and malformed responses,
 * checking their halt or finish codes and that no usable key comes out.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.PakeType;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskPeer;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class PakeTaskTest {
    /**
     * JUnit builds a new test instance for each method, so these two peers start empty in every
     * test that uses them.
     */
    private final TaskPeer mClient = new TaskPeer();

    private final TaskPeer mServer = new TaskPeer();

    @Before
    public void setUp() {
        ConfiguredVersionInfo.init();
    }

    /**
     * Passing the same peer as both constructor arguments lets one TaskPeer capture both the
     * outgoing messages and the task results. The key length of 32 is what the key-size assertions
     * below expect.
     */
    private static PakeTask task(TaskPeer peer, boolean client, String pin) {
        PakeTask task = new PakeTask(new ProcessedSessionInfo(), peer, peer, client, OperationCode.BIND);
        task.setPin(pin);
        task.setKeyLen(32);
        return task;
    }

    @Test
    public void bothSidesWithTheSamePinDeriveTheSameKeyAndMirroredChallengesOnEitherGroup() throws Exception {
        for (PakeType group : new PakeType[] {PakeType.PAKE_384, PakeType.PAKE_256}) {
            // Fresh peers on each pass keep one group's recorded messages and keys out of the next
            // pass's index-based checks.
            TaskPeer client = new TaskPeer();
            TaskPeer server = new TaskPeer();
            PakeTask initiator = task(client, true, "123456");
            PakeTask responder = task(server, false, "123456");
            // Only the responder is given the group. The initiator's second message must still
            // carry an epk sized for that group, so the initiator takes the group from the
            // responder.
            responder.mPakeUtils.setPakeType(group);

            initiator.doStart();
            // pump is handed both peers, each with its task's processReceivedData, and the
            // assertions then inspect what each side recorded.
            TaskPeer.pump(client, initiator::processReceivedData, server, responder::processReceivedData);

            // The first two messages from each side are checked in order: the client sends 1 then
            // 2, and the server sends 32769 then 32770.
            assertEquals(Arrays.asList(1, 32769, 2, 32770),
                Arrays.asList(client.code(0), server.code(0), client.code(1), server.code(1)));
            // Hex doubles the byte count, so a 256-byte parameter is 512 characters and a 384-byte
            // one is 768.
            int paramHexLen = group == PakeType.PAKE_256 ? 512 : 768;
            assertEquals(paramHexLen, client.mSent.get(1).getJSONObject("payload").getString("epk").length());
            assertEquals(Arrays.asList(0), client.mFinished);
            assertEquals(Arrays.asList(0), server.mFinished);
            assertTrue(initiator.mTaskStatus.isFinished() && responder.mTaskStatus.isFinished());
            assertEquals(32, client.mKeys.get(0).length);
            assertArrayEquals(client.mKeys.get(0), server.mKeys.get(0));
            // An all-zero key on both sides would also pass the equality check above, so it is
            // ruled out here.
            assertFalse(Arrays.equals(new byte[32], client.mKeys.get(0)));
            // each side puts its own challenge first; the identity exchange relies on this mirror image
            byte[] peer = responder.getChallenge();
            // With 32-byte challenges, the initiator's first 16 bytes must equal bytes 16 to 31 of
            // the responder's challenge, and its last 16 bytes must equal bytes 0 to 15.
            assertArrayEquals(CommonUtil.concatenateAll(Arrays.copyOfRange(peer, 16, 32),
                Arrays.copyOfRange(peer, 0, 16)), initiator.getChallenge());
        }
    }

    @Test
    public void aDifferentPinFailsTheResponderProofCheckAndStopsBothSidesWithoutAKey() throws Exception {
        PakeTask initiator = task(mClient, true, "123456");
        PakeTask responder = task(mServer, false, "654321");

        initiator.doStart();
        TaskPeer.pump(mClient, initiator::processReceivedData, mServer, responder::processReceivedData);

        // The responder's second message has code 32896 and error code 1, and the responder halts
        // with 1. The initiator halts with 0x0F000001, so neither side finishes or reports a key.
        assertEquals(32896, mServer.code(1));
        assertEquals(1, mServer.errorCode(1));
        assertEquals(Arrays.asList(1), mServer.mHalted);
        assertEquals(Arrays.asList(0x0F000001), mClient.mHalted);
        assertTrue(mClient.mKeys.isEmpty() && mServer.mKeys.isEmpty());
        assertTrue(mClient.mFinished.isEmpty() && mServer.mFinished.isEmpty());
    }

    @Test
    public void aForgedResponderProofEndsTheInitiatorWithResultOneAndNoKey() throws Exception {
        PakeTask initiator = task(mClient, true, "123456");
        PakeTask responder = task(mServer, false, "123456");
        initiator.doStart();
        // Messages are moved by hand here instead of through pump, so the responder's confirm
        // message can be altered before the initiator reads it.
        responder.processReceivedData(mClient.mOutbox.remove(0));
        initiator.processReceivedData(mServer.mOutbox.remove(0));
        responder.processReceivedData(mClient.mOutbox.remove(0));
        JSONObject confirm = mServer.mOutbox.remove(0);
        JSONObject payload = confirm.getJSONObject("payload");
        byte[] proof = CommonUtil.toBytesFromHex(payload.getString("kcfData"));
        // Flipping the low bit of the first proof byte is enough to make the initiator's check
        // fail.
        proof[0] ^= 1;
        payload.put("kcfData", CommonUtil.toHexString(proof));

        initiator.processReceivedData(confirm);

        // The initiator finishes with result 1 rather than halting, and any key it reports must be
        // empty. The responder saw a valid exchange, so it still holds a 32-byte key.
        assertEquals(Arrays.asList(1), mClient.mFinished);
        for (byte[] key : mClient.mKeys) {
            assertEquals(0, key.length);
        }
        assertEquals(32, mServer.mKeys.get(0).length);
    }

    @Test
    public void theInitiatorRefusesAResponseWithAnOversizedOrMissingParameter() throws Exception {
        // 385 bytes is one more than the 384-byte PAKE_384 parameter. The second payload has no
        // salt at all.
        JSONObject oversized = new JSONObject().put("challenge", "01").put("salt", "02")
            .put("epk", CommonUtil.toHexString(new byte[385]));
        JSONObject noSalt = new JSONObject().put("challenge", "01").put("epk", "03");
        for (JSONObject payload : new JSONObject[] {oversized, noSalt}) {
            TaskPeer client = new TaskPeer();
            PakeTask initiator = task(client, true, "123456");
            initiator.doStart();

            // Each payload arrives under code 32769, the code of the responder's first message in
            // a full exchange. The initiator must answer with code 32896 and error code -268435445
            // and halt with that same value.
            initiator.processReceivedData(new JSONObject().put("message", 32769).put("payload", payload));

            assertEquals(32896, client.code(1));
            assertEquals(-268435445, client.errorCode(1));
            assertEquals(Arrays.asList(-268435445), client.mHalted);
        }
    }
}
