/*
 * Feeds hand-built messages to ExchangeAuthInfoTask on each side to check how it handles requests
 * and responses it cannot use. sealed encrypts a plaintext with AES-GCM under KEY and a chosen
 * AAD, and puts the hex result under exAuthInfo in a payload. setUp clears both local identity
 * blobs and tearDown restores them. One TaskPeer receives callbacks from every task made in a
 * test, so its lists grow across the loop and are checked by index.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskPeer;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.BlockCipherUtils;
import com.huawei.iotplatform.security.e2esecurity.local.HiLinkIdBlob;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ExchangeAuthInfoTaskTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    private final TaskPeer mPeer = new TaskPeer();

    private HiLinkIdBlob[] mSavedIds;

    @Before
    public void setUp() {
        ConfiguredVersionInfo.init();
        mSavedIds = TaskPeer.swapIdentities(null, null);
    }

    @After
    public void tearDown() {
        TaskPeer.swapIdentities(mSavedIds[0], mSavedIds[1]);
    }

    private ExchangeAuthInfoTask task(boolean client) {
        ExchangeAuthInfoTask task = new ExchangeAuthInfoTask(new ProcessedSessionInfo(), mPeer, mPeer, client);
        task.init(0, new byte[0], KEY);
        // The client side is stepped once past its initial state so it waits for a response, as if
        // its request had already gone out.
        if (client) {
            task.mTaskStatus.nextStatus();
        }
        return task;
    }

    private static JSONObject sealed(byte[] plain, byte[] aad) throws Exception {
        JSONObject payload = new JSONObject()
            .put("exAuthInfo", CommonUtil.toHexString(BlockCipherUtils.encryptAesGcm(plain, KEY, aad)));
        return new JSONObject().put("payload", payload);
    }

    @Test
    public void theResponderRefusesARequestItCannotOpenOrRead() throws Exception {
        // The plaintext is JSON with authPk but no authId, followed by 64 zero bytes.
        byte[] badInfo = CommonUtil.concatenateAll("{\"authPk\":\"01\"}".getBytes(), new byte[64]);
        // Four cases in order: no exAuthInfo at all, info sealed with the response AAD, request
        // AAD over bytes that are not JSON, and request AAD over JSON with no authId.
        JSONObject[] requests = {
            new JSONObject().put("payload", new JSONObject()),
            sealed(badInfo, ExchangeAuthInfoTask.RESPONSE_AAD),
            sealed(new byte[64], ExchangeAuthInfoTask.REQUEST_AAD),
            sealed(badInfo, ExchangeAuthInfoTask.REQUEST_AAD)
        };
        // A missing field gets the bad-payload code; the other three cases all get 1.
        int[] codes = {-268435445, 1, 1, 1};
        for (int i = 0; i < requests.length; i++) {
            // A new responder for each case, while mPeer keeps adding to the same lists.
            ExchangeAuthInfoTask responder = task(false);

            responder.processReceivedData(requests[i].put("message", 3));

            // Each case adds exactly one error message, so the i-th send belongs to the i-th case.
            assertEquals(i + 1, mPeer.mSent.size());
            assertEquals(32896, mPeer.code(i));
            assertEquals(codes[i], mPeer.errorCode(i));
            assertEquals(codes[i], (int) mPeer.mHalted.get(i));
        }
        assertTrue(mPeer.mFinished.isEmpty());
    }

    @Test
    public void theInitiatorFinishesWithAnErrorAndNoPeerIdOnAFaultyResponse() throws Exception {
        ExchangeAuthInfoTask noData = task(true);
        // A response with an empty payload makes the initiator finish, not halt, with the
        // bad-payload code.
        noData.processReceivedData(new JSONObject().put("message", 32771).put("payload", new JSONObject()));
        assertEquals(Arrays.asList(-268435445), mPeer.mFinished);

        ExchangeAuthInfoTask wrongDirection = task(true);
        byte[] info = CommonUtil.concatenateAll("{\"authId\":\"01\",\"authPk\":\"02\"}".getBytes(), new byte[64]);
        // The info is complete, but sealed with REQUEST_AAD, the wrong direction for a response.
        wrongDirection.processReceivedData(sealed(info, ExchangeAuthInfoTask.REQUEST_AAD).put("message", 32771));

        assertEquals(Arrays.asList(-268435445, 1), mPeer.mFinished);
        // The finish data is an empty array, so no peer id is handed on.
        assertEquals(0, mPeer.mFinishedData.length);
        assertTrue(wrongDirection.mTaskStatus.isFinished());
        // The initiator neither sends an error message nor halts in either case.
        assertTrue(mPeer.mSent.isEmpty() && mPeer.mHalted.isEmpty());
    }
}
