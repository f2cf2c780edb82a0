/*
 * Drives a RemoveAuthInfoTask on the requesting side. Hand-written CallbackMethods and
 * TaskFeedback collect the JSON it sends and the codes it finishes with, and they fail the test on
 * any halt. The task is built with remove type 2, id {0x11, 0x22} and a 16-byte key, then started.
 * The test decrypts the sent request with that key and REQUEST_AAD to check the type and the id.
 * It then seals a result of 7 under RESPONSE_AAD, feeds it back as message 32819, and expects the
 * task to finish with 7.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.status.RemoveTaskStatus;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveRequestData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveResponseData;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.BlockCipherUtils;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Deserializer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RemoveAuthInfoTaskTest {
    @Test
    public void theRequesterSendsTheEncryptedRemoveInfoAndReportsThePeersDecryptedResult() throws Exception {
        ConfiguredVersionInfo.init();
        // These lists are declared final so the anonymous classes below can capture them.
        final List<JSONObject> sent = new ArrayList<>();
        final List<Integer> finished = new ArrayList<>();
        CallbackMethods callbacks = new CallbackMethods() {
            @Override
            public ConfirmParams onReceiveRequest(String sessionId, int operationCode) {
                return null;
            }

            @Override
            public boolean onPassThroughDataGenerated(String sessionId, byte[] data) {
                try {
                    // Each pass-through payload is parsed as UTF-8 JSON. A parse failure becomes
                    // an AssertionError, so the test fails where the bad data is sent, not later
                    // on a missing message.
                    sent.add(new JSONObject(new String(data, StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                return true;
            }

            @Override
            public void onOperationFinished(String sessionId, int operationCode, int result) {
            }

            @Override
            public void onOperationFinishedWithData(String sessionId, int operationCode, int result, byte[] data) {
            }

            @Override
            public void onSessionKeyReturned(String sessionId, byte[] sessionKey) {
            }
        };
        // onTaskHalted throws, so a halt at any point during start or reply handling fails the
        // test and reports its code.
        TaskFeedback feedback = new TaskFeedback() {
            @Override
            public void onTaskFinished(int resultCode, byte[] resultInfo) {
                finished.add(resultCode);
            }

            @Override
            public void onTaskHalted(int resultCode) {
                throw new AssertionError("halted with " + resultCode);
            }
        };
        // Sixteen bytes of 0x3c make a 128-bit AES key. The test uses the same key to open the
        // request and to seal the reply.
        byte[] key = new byte[16];
        Arrays.fill(key, (byte) 0x3c);
        // The 2 and {0x11, 0x22} passed here are the remove type and id the decrypted request is
        // checked against.
        RemoveAuthInfoTask task = new RemoveAuthInfoTask(new ProcessedSessionInfo(), callbacks, feedback,
            2, new byte[] {0x11, 0x22});
        // The key passed to init is the one the request turns out to be sealed with, as the
        // decryption below shows.
        task.init(0, new byte[0], key);

        task.doStart();

        // The request goes out as message 51, with the remove info encrypted inside its payload.
        assertEquals(51, sent.get(0).getInt("message"));
        byte[] encrypted = RemoveRequestData.extractRmvRequestData(sent.get(0).getJSONObject("payload")).getRemoveInfo();
        // The request opens only with REQUEST_AAD, and BlockCipherUtils is used on both sides, so
        // this checks that the task and the test agree on key, AAD and format.
        RemoveInfo info = Deserializer.deserializeRemoveInfo(
            BlockCipherUtils.decryptAesGcm(encrypted, key, RemoveAuthInfoTask.REQUEST_AAD));
        assertEquals(2, info.getRemoveType());
        assertArrayEquals(new byte[] {0x11, 0x22}, info.getRemoveId());
        // Once the request is sent, the task waits in REMOVE_AUTH_INFO_WAIT_CMD_RESULT for the
        // peer's reply.
        assertTrue(task.mTaskStatus.isTaskStatusMatch(RemoveTaskStatus.REMOVE_AUTH_INFO_WAIT_CMD_RESULT));

        RemoveResponseData response = new RemoveResponseData();
        // The result 7 is turned into bytes with CommonUtil.intToBytes and sealed under
        // RESPONSE_AAD, the form the task must open and convert back.
        response.setEncRmvResult(BlockCipherUtils.encryptAesGcm(CommonUtil.intToBytes(7), key,
            RemoveAuthInfoTask.RESPONSE_AAD));
        task.processReceivedData(new JSONObject().put("message", 32819)
            .put("payload", response.getRmvResponseJsonObj()));

        // The decrypted 7 is the value that reaches onTaskFinished, and the task status then
        // reports finished.
        assertEquals(Arrays.asList(7), finished);
        assertTrue(task.mTaskStatus.isFinished());
    }
}
