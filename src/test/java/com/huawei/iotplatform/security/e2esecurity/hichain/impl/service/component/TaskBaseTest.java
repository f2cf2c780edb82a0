/*
 * Tests task logic shared by all tasks, using RemoveAuthInfoTask: version agreement,
 * determineVersion, routing of received messages by code and state, and the halt that follows a
 * refused send. A server task, built with three arguments, and a client task, built with an extra
 * int and byte array, share one session, one CallbackMethods stub and one TaskFeedback, so mSent,
 * mHalted and mFinished collect from both. mTransportUp decides what every send reports back to
 * the task. Tests that need more supported versions add them to the list returned by
 * getSupportVersions after setUp's ConfiguredVersionInfo.init.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.RemoveAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.interfaces.TaskFeedback;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.VersionInfo;

import org.json.JSONObject;
import org.junit.Before;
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
public class TaskBaseTest {
    private final List<JSONObject> mSent = new ArrayList<>();

    private final List<Integer> mHalted = new ArrayList<>();

    private final List<Integer> mFinished = new ArrayList<>();

    private RemoveAuthInfoTask mServerTask;

    private RemoveAuthInfoTask mClientTask;

    /**
     * Starts true so sends succeed; a test clears it to make every send fail.
     */
    private boolean mTransportUp = true;

    @Before
    public void setUp() {
        ConfiguredVersionInfo.init();
        ProcessedSessionInfo session = new ProcessedSessionInfo();
        session.setSessionId("s1");
        CallbackMethods callbacks = new CallbackMethods() {
            @Override
            public ConfirmParams onReceiveRequest(String sessionId, int operationCode) {
                return null;
            }

            @Override
            public boolean onPassThroughDataGenerated(String sessionId, byte[] data) {
                try {
                    mSent.add(new JSONObject(new String(data, StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                // The task reads this return value as the result of its send.
                return mTransportUp;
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
        TaskFeedback feedback = new TaskFeedback() {
            @Override
            public void onTaskFinished(int resultCode, byte[] resultInfo) {
                mFinished.add(resultCode);
            }

            @Override
            public void onTaskHalted(int resultCode) {
                mHalted.add(resultCode);
            }
        };
        mServerTask = new RemoveAuthInfoTask(session, callbacks, feedback);
        // The client-side task; per the last test, doStart on it sends message 51 first.
        mClientTask = new RemoveAuthInfoTask(session, callbacks, feedback, 1, new byte[] {7});
    }

    @Test
    public void versionAgreementAdoptsAPeerVersionOrTheHighestCommonOneAndRefusesATooNewPeer() {
        // Makes 1.5.0 a version both sides support.
        ConfiguredVersionInfo.getSupportVersions().add("1.5.0");
        // The peer gives 1.5.0 first with no list, and 1.5.0 is supported locally, so it is
        // adopted as is.
        assertTrue(mServerTask.versionAgreement(new VersionInfo("1.5.0", "1.0.0", null)));
        assertEquals("1.5.0", mServerTask.mCurrentVersion);

        mServerTask.mCurrentVersion = "1.0.0";
        // Common versions are 1.0.0 and 1.5.0, and 3.0.0 is only the peer's, so the highest common
        // one, 1.5.0, wins.
        assertTrue(mServerTask.versionAgreement(
            new VersionInfo("3.0.0", "1.0.0", Arrays.asList("1.0.0", "1.5.0", "3.0.0"))));
        assertEquals("1.5.0", mServerTask.mCurrentVersion);

        mServerTask.mCurrentVersion = "1.0.0";
        // A peer whose second version, 2.0.0, is above anything supported locally is refused even
        // though 1.0.0 is in its list.
        assertFalse(mServerTask.versionAgreement(new VersionInfo("3.0.0", "2.0.0", Arrays.asList("1.0.0"))));
        assertFalse(mServerTask.versionAgreement(new VersionInfo("3.0.0", "1.0.0", Arrays.asList("2.0.0"))));
        // A refusal leaves mCurrentVersion null, not the previous value.
        assertNull(mServerTask.mCurrentVersion);
    }

    @Test
    public void versionAgreementComparesVersionNumbersNotText() {
        ConfiguredVersionInfo.getSupportVersions().add("9.0.0");
        ConfiguredVersionInfo.getSupportVersions().add("10.0.0");
        // Text order would put "9.0.0" above "10.0.0"; by number 10 > 9, and 11.0.0 is not
        // supported locally, so the result is 10.0.0.
        mServerTask.mCurrentVersion = "10.0.0";
        assertTrue(mServerTask.versionAgreement(
            new VersionInfo("11.0.0", "9.0.0", Arrays.asList("9.0.0", "10.0.0", "11.0.0"))));
        assertEquals("10.0.0", mServerTask.mCurrentVersion);
    }

    @Test
    public void determineVersionKeepsTheDefaultWithoutPeerInfoAndCancelsOnAnUnsupportedOne() throws Exception {
        // An object with no "version" key keeps the default 1.0.0 and sends nothing.
        assertTrue(mServerTask.determineVersion(new JSONObject()));
        assertEquals("1.0.0", mServerTask.mCurrentVersion);
        assertTrue(mSent.isEmpty());

        // 9.0.0 is not added to the supported list in this test, so the peer's version is
        // unsupported.
        JSONObject version = new VersionInfo("9.0.0", "9.0.0", null).getJsonVersionInfo();
        assertFalse(mServerTask.determineVersion(new JSONObject().put("version", version)));
        // The same refusal code appears in three places: mOperationResult, the errorCode sent to
        // the peer, and onTaskHalted.
        assertEquals(-268435446, mServerTask.mOperationResult);
        assertEquals(32896, mSent.get(0).getInt("message"));
        assertEquals(-268435446, mSent.get(0).getJSONObject("payload").getInt("errorCode"));
        assertEquals(Arrays.asList(-268435446), mHalted);
    }

    @Test
    public void receivedDataIsRoutedByMessageCodeAndCurrentState() throws Exception {
        // the server waits for message 51; a response code 32819 is out of turn and dropped
        mServerTask.processReceivedData(new JSONObject().put("message", 32819).put("payload", new JSONObject()));
        assertTrue(mSent.isEmpty());
        // The dropped message triggers neither feedback call.
        assertTrue(mHalted.isEmpty() && mFinished.isEmpty());

        // the peer's error code is reported with the peer mask and halts the task
        mServerTask.processReceivedData(new JSONObject().put("message", 32896)
            .put("payload", new JSONObject().put("errorCode", 5)));
        // The peer's 5 comes back as 0x0F000005, that is 5 with 0x0F000000 set, so a peer error
        // can be told apart from a local one.
        assertEquals(Arrays.asList(0x0F000005), mHalted);
        assertTrue(mServerTask.mTaskStatus.isCanceled());

        // once halted, even an in-turn message is ignored
        mServerTask.processReceivedData(new JSONObject().put("message", 51));
        // Message 51 is in turn for the server, but once the task is canceled it sends nothing and
        // does not report again.
        assertTrue(mSent.isEmpty());
        assertEquals(1, mHalted.size());
    }

    @Test
    public void aMessageWithoutPayloadMakesThePeerGetTheBadPayloadCode() throws Exception {
        // The message code is in turn, but the payload key is missing.
        mServerTask.processReceivedData(new JSONObject().put("message", 51));

        assertEquals(1, mSent.size());
        assertEquals(32896, mSent.get(0).getInt("message"));
        // The peer receives the bad-payload code, and the same code halts this task; it is not
        // reported as finished.
        assertEquals(-268435445, mSent.get(0).getJSONObject("payload").getInt("errorCode"));
        assertEquals(Arrays.asList(-268435445), mHalted);
        assertTrue(mFinished.isEmpty());
    }

    @Test
    public void aSendTheTransportRefusesHaltsTheTaskOnceInsteadOfInformingThePeerOverAndOver() throws Exception {
        // From here on, every send reports failure.
        mTransportUp = false;
        mClientTask.doStart();

        // Two sends only: the start message 51 and one error message. The error send also fails
        // but is not retried.
        assertEquals(2, mSent.size());
        assertEquals(51, mSent.get(0).getInt("message"));
        assertEquals(32896, mSent.get(1).getInt("message"));
        assertEquals(-268435447, mSent.get(1).getJSONObject("payload").getInt("errorCode"));
        // The task is halted just once, with -268435447, and not once per failed send.
        assertEquals(Arrays.asList(-268435447), mHalted);
        assertTrue(mClientTask.mTaskStatus.isCanceled());
    }
}
