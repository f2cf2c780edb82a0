package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.ConfirmParams;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.request.BindRequest;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task.ExchangeAuthInfoTask;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.OperationParams;
import com.huawei.iotplatform.security.e2esecurity.local.HiLinkIdBlob;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

// A client and a server bind request back to back: PAKE runs for real, then the identity exchange
// stops because no local identity is registered here.
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RequestBaseBindTest {
    private final TaskPeer mClient = new TaskPeer();

    private final TaskPeer mServer = new TaskPeer();

    private BindRequest mClientRequest;

    private BindRequest mServerRequest;

    private HiLinkIdBlob[] mSavedIds;

    private static BindRequest request(TaskPeer side, boolean client) {
        OperationParams params = new OperationParams("bind");
        params.setCallbackHandler(side);
        return new BindRequest(params, "pkg", side.mHandler, client, new ConfirmParams(0, "123456", 16));
    }

    @Before
    public void setUp() {
        ConfiguredVersionInfo.init();
        mSavedIds = TaskPeer.swapIdentities(null, null);
        mClientRequest = request(mClient, true);
        mServerRequest = request(mServer, false);
    }

    @After
    public void tearDown() {
        mClientRequest.mTimer.cancel();
        mServerRequest.mTimer.cancel();
        TaskPeer.swapIdentities(mSavedIds[0], mSavedIds[1]);
    }

    private void pump() {
        TaskPeer.pump(mClient, mClientRequest::processReceivedData, mServer, mServerRequest::processReceivedData);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theAgreedKeyAndMirroredChallengeReachTheExchangeTaskWhoseFailureStopsBothRequests() throws Exception {
        mClientRequest.doStart();
        pump();

        assertEquals(16, mClient.mKeys.get(0).length);
        assertArrayEquals(mClient.mKeys.get(0), mServer.mKeys.get(0));
        assertArrayEquals(mClientRequest.mSessionKey, mServerRequest.mSessionKey);
        assertFalse(Arrays.equals(new byte[16], mClientRequest.mSessionKey));
        byte[] own = ((ExchangeAuthInfoTask) mClientRequest.mTaskList.get(0)).mChallenge;
        byte[] peer = ((ExchangeAuthInfoTask) mServerRequest.mTaskList.get(0)).mChallenge;
        assertArrayEquals(CommonUtil.concatenateAll(Arrays.copyOfRange(peer, 16, 32), Arrays.copyOfRange(peer, 0, 16)),
            own);
        assertFalse(Arrays.equals(new byte[32], own));

        // the client has no identity to send, so it tells the server and both requests stop
        int last = mClient.mSent.size() - 1;
        assertEquals(32896, mClient.code(last));
        assertEquals(-268435452, mClient.errorCode(last));
        assertEquals(Arrays.asList(-268435452), mClient.mMainThreadCodes);
        assertEquals(Arrays.asList(0x0F000000 | -268435452), mServer.mMainThreadCodes);
        assertTrue(mClientRequest.getRequestStatus().isCanceled() && mServerRequest.getRequestStatus().isCanceled());
    }

    @Test
    public void aCanceledRequestTellsThePeerWipesItsKeyAndIgnoresLateReplies() throws Exception {
        mClientRequest.doStart();
        Arrays.fill(mClientRequest.mSessionKey, (byte) 5);

        mClientRequest.doCancel();
        pump();

        assertEquals(2, mClient.mSent.size());
        assertEquals(Arrays.asList(1, 32896), Arrays.asList(mClient.code(0), mClient.code(1)));
        assertEquals(-2147483646, mClient.errorCode(1));
        assertArrayEquals(new byte[16], mClientRequest.mSessionKey);
        assertTrue(mClientRequest.mTaskList.get(0).mTaskStatus.isCanceled());
        assertEquals(Arrays.asList(-2147483646), mClient.mMainThreadCodes);
        assertEquals(Arrays.asList(0x0F000000 | -2147483646), mServer.mMainThreadCodes);
    }

    @Test
    public void aFailedKeyAgreementCancelsTheBindWithoutStartingTheIdentityExchange() throws Exception {
        mClientRequest.doStart();
        mServerRequest.processReceivedData(mClient.mOutbox.remove(0));
        mClientRequest.processReceivedData(mServer.mOutbox.remove(0));
        mServerRequest.processReceivedData(mClient.mOutbox.remove(0));
        // the server's key confirmation is tampered with, so the client's PAKE task finishes with 1
        JSONObject confirm = mServer.mOutbox.remove(0);
        confirm.getJSONObject("payload").put("kcfData", CommonUtil.toHexString(new byte[32]));
        mClientRequest.processReceivedData(confirm);
        ShadowLooper.idleMainLooper();

        assertEquals(3, mClient.mSent.size());
        assertEquals(32896, mClient.code(2));
        assertEquals(1, mClient.errorCode(2));
        assertEquals(Arrays.asList(1), mClient.mMainThreadCodes);
        assertTrue(mClientRequest.getRequestStatus().isCanceled());
    }
}
