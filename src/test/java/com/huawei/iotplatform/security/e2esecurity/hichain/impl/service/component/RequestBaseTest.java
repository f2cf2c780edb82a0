/*
 * Tests the request behaviour that all requests share, using a server-side UnbindRequest: how the
 * timeout is chosen, how task results reach the caller and a main-looper Handler, how a failure
 * cancels the request, and what the timer task does. setUp builds a CallbackMethods stub that
 * parses each send as JSON into mSent and turns each finish-with-data call into a string in
 * mFinishedCalls. It also builds a Handler that records each message's what in mMainThreadCodes.
 * Handler messages arrive only when ShadowLooper.idleMainLooper runs, so the tests idle the looper
 * before they check mMainThreadCodes.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.sdk.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.CallbackMethods;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.UnbindRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RequestBaseTest {
    private final List<JSONObject> mSent = new ArrayList<>();

    private final List<String> mFinishedCalls = new ArrayList<>();

    private final List<Integer> mMainThreadCodes = new ArrayList<>();

    private UnbindRequest mServerRequest;

    @Before
    public void setUp() {
        ConfiguredVersionInfo.init();
        OperationParams params = new OperationParams("session-1");
        params.setCallbackHandler(new CallbackMethods() {
            @Override
            public ConfirmParams onReceiveRequest(String sessionId, int operationCode) {
                return null;
            }

            @Override
            public boolean onPassThroughDataGenerated(String sessionId, byte[] data) {
                try {
                    // A send that is not UTF-8 JSON throws AssertionError, so the test fails at
                    // once instead of losing the message.
                    mSent.add(new JSONObject(new String(data, StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
                // Returning true tells the request that every send went through, so none of these
                // tests goes down a transport-failure path.
                return true;
            }

            @Override
            public void onOperationFinished(String sessionId, int operationCode, int result) {
            }

            @Override
            public void onOperationFinishedWithData(String sessionId, int operationCode, int result, byte[] data) {
                // Builds strings such as "session-1/<UNBIND code>/0/[4, 2]", so a single equality
                // check covers session, operation, result and data together.
                mFinishedCalls.add(sessionId + "/" + operationCode + "/" + result + "/" + Arrays.toString(data));
            }

            @Override
            public void onSessionKeyReturned(String sessionId, byte[] sessionKey) {
            }
        });
        // The lambda returns the boolean from List.add, which is true, so each message counts as
        // handled after its what is recorded.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> mMainThreadCodes.add(msg.what));
        // false builds the server side, which per UnbindRequestTest holds two tasks; the finish
        // test below depends on that count.
        mServerRequest = new UnbindRequest(params, "com.example.caller", handler, false);
    }

    @After
    public void tearDown() {
        // Stops the request's timer so its task cannot fire after the test or leak into the next
        // one.
        mServerRequest.mTimer.cancel();
    }

    @Test
    public void onlyExpandedUserKeyAgreementAndBindGetTheLongTimeout() {
        // Only AUTH_KEY_AGREEMENT or BIND with true and 1 gets 900000; turning the boolean to
        // false, the int to 0, or the operation to UNBIND returns the 15000 that was passed in.
        assertEquals(900000, RequestBase.getTimeout(OperationCode.AUTH_KEY_AGREEMENT, true, 1, 15000));
        assertEquals(900000, RequestBase.getTimeout(OperationCode.BIND, true, 1, 15000));
        assertEquals(15000, RequestBase.getTimeout(OperationCode.BIND, false, 1, 15000));
        assertEquals(15000, RequestBase.getTimeout(OperationCode.BIND, true, 0, 15000));
        assertEquals(15000, RequestBase.getTimeout(OperationCode.UNBIND, true, 1, 15000));
    }

    @Test
    public void whenTheLastTaskFinishesTheResultAndDataGoToTheCallerAndTheMainThread() {
        // This is the first of the two server tasks, so its result only moves the request on and
        // reaches no one.
        mServerRequest.onTaskFinished(0, new byte[] {1});
        assertTrue(mFinishedCalls.isEmpty());

        // The second finish is the last one, so its data [4, 2] goes to the caller and the first
        // task's [1] is dropped.
        mServerRequest.onTaskFinished(0, new byte[] {4, 2});
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.asList("session-1/" + OperationCode.UNBIND.toInt() + "/0/[4, 2]"), mFinishedCalls);
        // The main thread receives the result 0 as the message's what.
        assertEquals(Arrays.asList(0), mMainThreadCodes);
        assertTrue(mServerRequest.getRequestStatus().isFinished());
        // A successful request sends nothing to the peer.
        assertTrue(mSent.isEmpty());
    }

    @Test
    public void aFailureBeforeTheLastTaskCancelsTheRequestAndLaterResultsAreDropped() throws Exception {
        // A non-zero result from the first task counts as a failure before the last task.
        mServerRequest.onTaskFinished(5, new byte[0]);
        ShadowLooper.idleMainLooper();

        // The peer is told through a 32896 message whose payload errorCode is the local result 5
        // itself, with no mask added.
        assertEquals(32896, mSent.get(0).getInt("message"));
        assertEquals(5, mSent.get(0).getJSONObject("payload").getInt("errorCode"));
        assertTrue(mServerRequest.getRequestStatus().isCanceled());
        assertEquals(Arrays.asList(5), mMainThreadCodes);

        // A success that arrives after the cancel produces no caller callback and no second
        // main-thread message.
        mServerRequest.onTaskFinished(0, new byte[] {1});
        ShadowLooper.idleMainLooper();
        assertTrue(mFinishedCalls.isEmpty());
        assertEquals(1, mMainThreadCodes.size());
    }

    @Test
    public void theTimeoutHaltsARunningRequestAndWipesTheSessionKey() {
        // Filling the key with non-zero bytes makes it visible when the timeout clears it.
        Arrays.fill(mServerRequest.mSessionKey, (byte) 9);

        // Runs the timer's task directly instead of waiting out the real timeout.
        mServerRequest.mTimerTask.run();
        ShadowLooper.idleMainLooper();

        assertTrue(mServerRequest.getRequestStatus().isCanceled());
        assertEquals(Arrays.asList(-268435453), mMainThreadCodes);
        // After the timeout, mSessionKey must be 16 zero bytes.
        assertArrayEquals(new byte[16], mServerRequest.mSessionKey);
        assertTrue(mFinishedCalls.isEmpty());
    }
}
