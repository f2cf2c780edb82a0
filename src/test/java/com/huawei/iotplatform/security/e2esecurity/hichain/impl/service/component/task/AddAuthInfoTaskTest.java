/*
 * Runs AddAuthInfoTask between a client TaskPeer and a server TaskPeer, pumping messages until
 * both are quiet. The client is built with ADD_ID as the id whose public key it sends, and both
 * tasks get the same KEY through init. setUp clears both local identity blobs and keeps the old
 * ones. tearDown restores them and removes ADD_ID from the peer key map, because the asset manager
 * comes from getInstance and its state would otherwise carry into other tests.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.task;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.common.ConfiguredVersionInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskPeer;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.ProcessedSessionInfo;
import com.huawei.iotplatform.security.e2esecurity.local.HiLinkIdBlob;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;
import com.huawei.iotplatform.security.e2esecurity.local.PeerPublicKey;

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
public class AddAuthInfoTaskTest {
    /**
     * Sixteen ASCII bytes, passed to both tasks as the third init argument.
     */
    private static final byte[] KEY = "0123456789abcdef".getBytes();

    private static final String ADD_ID = "add-task-device";

    private final TaskPeer mClient = new TaskPeer();

    private final TaskPeer mServer = new TaskPeer();

    private final LocalHiLinkAssetMgmt mAssets = LocalHiLinkAssetMgmt.getInstance();

    private HiLinkIdBlob[] mSavedIds;

    @Before
    public void setUp() {
        ConfiguredVersionInfo.init();
        mSavedIds = TaskPeer.swapIdentities(null, null);
    }

    @After
    public void tearDown() {
        TaskPeer.swapIdentities(mSavedIds[0], mSavedIds[1]);
        mAssets.mPeerPublicKeys.remove(ADD_ID);
    }

    private AddAuthInfoTask client() {
        AddAuthInfoTask task = new AddAuthInfoTask(new ProcessedSessionInfo(), mClient, mClient, 1,
            ADD_ID.getBytes());
        // Only the key differs from the defaults here; the int is 0 and the byte array is empty.
        task.init(0, new byte[0], KEY);
        return task;
    }

    private AddAuthInfoTask server() {
        AddAuthInfoTask task = new AddAuthInfoTask(new ProcessedSessionInfo(), mServer, mServer);
        task.init(0, new byte[0], KEY);
        return task;
    }

    private void knowDeviceKey() {
        // Gives the client a stored public key {1, 2, 3} for ADD_ID to send; without this entry
        // the client cancels at start.
        mAssets.mPeerPublicKeys.put(ADD_ID, new PeerPublicKey.Builder().setAuthId(ADD_ID.getBytes())
            .setPublicKey(new byte[] {1, 2, 3}).build());
    }

    @Test
    public void theClientSendsAKnownDeviceKeyAndTheServerStoresItUnderItsOwnIdentity() throws Exception {
        knowDeviceKey();
        HiLinkIdBlob identity = new HiLinkIdBlob();
        identity.mAuthId = "local-user".getBytes();
        // Only the temp identity is set. The server stores the key under its auth id, checked
        // below as "local-user".
        TaskPeer.swapIdentities(null, identity);
        AddAuthInfoTask client = client();
        AddAuthInfoTask server = server();

        client.doStart();
        // The client's messages go to the server task and the server's replies go back to the
        // client task.
        TaskPeer.pump(mClient, client::processReceivedData, mServer, server::processReceivedData);

        // The exchange is one message each way: 35 from the client, 32803 from the server.
        assertEquals(35, mClient.code(0));
        assertEquals(32803, mServer.code(0));
        assertEquals(Arrays.asList(0), mClient.mFinished);
        assertEquals(Arrays.asList(0), mServer.mFinished);
        // The server's finish data is the id whose key was added.
        assertArrayEquals(ADD_ID.getBytes(), mServer.mFinishedData);
        PeerPublicKey stored = mAssets.mPeerPublicKeys.get(ADD_ID);
        assertArrayEquals(new byte[] {1, 2, 3}, stored.getPublicKey());
        assertArrayEquals("local-user".getBytes(), stored.getLocalId());
    }

    @Test
    public void aServerWithoutIdentityRefusesAndTheSealedRefusalEndsBothSidesWithOne() throws Exception {
        knowDeviceKey();
        AddAuthInfoTask client = client();
        // No identity is set here, because setUp cleared both, so the server has nothing to store
        // the key under.
        AddAuthInfoTask server = server();

        client.doStart();
        TaskPeer.pump(mClient, client::processReceivedData, mServer, server::processReceivedData);

        // The refusal is reported as a finish with result 1 on both sides, not as a halt.
        assertEquals(Arrays.asList(1), mServer.mFinished);
        assertEquals(Arrays.asList(1), mClient.mFinished);
        assertTrue(client.mTaskStatus.isFinished() && server.mTaskStatus.isFinished());
    }

    @Test
    public void aClientWithoutTheDeviceKeyCancelsBeforeSendingAnything() throws Exception {
        // knowDeviceKey is not called, so the client has no key to send.
        AddAuthInfoTask client = client();

        client.doStart();

        // The error message is the only send; no request message goes out first.
        assertEquals(1, mClient.mSent.size());
        assertEquals(32896, mClient.code(0));
        assertEquals(1, mClient.errorCode(0));
        // The client is halted with 1 and is never reported as finished.
        assertEquals(Arrays.asList(1), mClient.mHalted);
    }
}
