/*
 * Exercises StsTask's message handlers one at a time, for a server and a client that share one
 * TaskPeer. The peer records sent messages, halts, finishes and finished data. Each task gets a
 * fixed 16-byte key through init and a fixed challenge written into mSelfChallenge. That lets the
 * tests seal AES-GCM payloads with the key and use the challenge as AAD, matching what the task
 * opens. Each test moves the task status forward with nextStatus to the step it needs, feeds one
 * message, then checks error codes, halt codes and finish results.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskPeer;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.StsParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.VersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.BlockCipherUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

// X25519 and Ed25519 are native, so these cover the checks that run before or after them.
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class StsTaskTest {
    /**
     * This key is given to each task through init and is also the AES-GCM key the test seals
     * payloads with.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    /**
     * Written into each task's mSelfChallenge and used as the AAD for sealed payloads, so the task
     * and the test use the same value.
     */
    private static final byte[] CHALLENGE = "fedcba9876543210".getBytes();

    /**
     * Every task in a test shares this peer, so indexes into mSent, mHalted and mFinished count
     * across all tasks created in that test.
     */
    private final TaskPeer mPeer = new TaskPeer();

    @Before
    public void setUp() {
        ConfiguredVersionInfo.init();
    }

    private StsTask task(boolean client) {
        ProcessedSessionInfo session = new ProcessedSessionInfo();
        // No key is set up for this peer id anywhere in the test, which the ack test relies on.
        session.setPeerId("sts-unknown-peer".getBytes());
        StsTask task = new StsTask(session, mPeer, mPeer, OperationCode.AUTHENTICATE, new StsParams(client, 16));
        task.init(0, new byte[0], KEY);
        // This is set after init so the task uses the same fixed challenge the test seals with.
        task.mSelfChallenge = CHALLENGE.clone();
        return task;
    }

    private static JSONObject message(int code, JSONObject payload) throws Exception {
        return new JSONObject().put("message", code).put("payload", payload);
    }

    @Test
    public void theServerRefusesAStartWithoutAPublicKeyOrFromATooNewPeer() throws Exception {
        StsTask noKey = task(false);
        // The first task gets message 17 with a challenge but no epk. The second gets an epk but
        // reports 9.0.0 as both its current and its minimum version.
        noKey.processReceivedData(message(17, new JSONObject().put("challenge", "01")));
        StsTask tooNew = task(false);
        tooNew.processReceivedData(message(17, new JSONObject().put("challenge", "01").put("epk", "02")
            .put("version", new VersionInfo("9.0.0", "9.0.0", null).getJsonVersionInfo())));

        // Each task sends one refusal: -268435445 for the missing key and -268435446 for the
        // version. The halts carry the same codes in that order.
        assertEquals(2, mPeer.mSent.size());
        assertEquals(-268435445, mPeer.errorCode(0));
        assertEquals(-268435446, mPeer.errorCode(1));
        assertEquals(Arrays.asList(-268435445, -268435446), mPeer.mHalted);
    }

    @Test
    public void theServerRefusesAnAckWhosePeerKeyIsUnknownWithoutSendingAResult() throws Exception {
        StsTask server = task(false);
        // One nextStatus moves the server past the start step, so it handles message 18.
        server.mTaskStatus.nextStatus();
        // Sixty-four zero bytes sealed with the right key and challenge, so decryption succeeds
        // and the refusal has to come from the unknown peer key.
        byte[] sealed = BlockCipherUtils.encryptAesGcm(new byte[64], KEY, CHALLENGE);

        server.processReceivedData(message(18, new JSONObject().put("authData", CommonUtil.toHexString(sealed))));

        // Only the error message goes out, with code 32896 and error code 1. The server halts with
        // 1 and nothing is finished.
        assertEquals(1, mPeer.mSent.size());
        assertEquals(32896, mPeer.code(0));
        assertEquals(1, mPeer.errorCode(0));
        assertEquals(Arrays.asList(1), mPeer.mHalted);
        assertTrue(mPeer.mFinished.isEmpty());
    }

    @Test
    public void theClientTakesTheSealedResultAndHandsOverItsOutputKeyOnlyOnSuccess() throws Exception {
        // Result 0 must pass mOutputKey on as finished data, while result 5 finishes with 5 and an
        // empty array.
        int[] results = {0, 5};
        for (int i = 0; i < results.length; i++) {
            StsTask client = task(true);
            // Two steps bring the client to the point where it waits for message 32786.
            client.mTaskStatus.nextStatus();
            client.mTaskStatus.nextStatus();
            // A marker key set by hand, so the test can see whether it is handed over.
            client.mOutputKey = new byte[] {7, 7};
            byte[] sealed = BlockCipherUtils.encryptAesGcm(CommonUtil.intToBytes(results[i]), KEY, CHALLENGE);

            client.processReceivedData(message(32786,
                new JSONObject().put("authReturn", CommonUtil.toHexString(sealed))));

            // mFinished grows by one per pass, so index i lines up with results[i]. mFinishedData
            // is checked right after each finish.
            assertEquals(results[i], (int) mPeer.mFinished.get(i));
            assertTrue(client.mTaskStatus.isFinished());
            assertArrayEquals(results[i] == 0 ? new byte[] {7, 7} : new byte[0], mPeer.mFinishedData);
        }

        StsTask noResult = task(true);
        noResult.mTaskStatus.nextStatus();
        noResult.mTaskStatus.nextStatus();
        // A reply with no authReturn finishes the client with result 1, the third finish in this
        // test. It sends nothing and does not halt.
        noResult.processReceivedData(message(32786, new JSONObject()));
        assertEquals(1, (int) mPeer.mFinished.get(2));
        assertTrue(mPeer.mSent.isEmpty() && mPeer.mHalted.isEmpty());
    }
}
