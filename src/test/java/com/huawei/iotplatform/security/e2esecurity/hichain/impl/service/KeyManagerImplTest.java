package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.component.TaskPeer;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.CallerInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.KeyStruct;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.PublicKeyInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils.Deserializer;
import com.huawei.iotplatform.security.e2esecurity.local.HiLinkIdBlob;
import com.huawei.iotplatform.security.e2esecurity.local.LocalHiLinkAssetMgmt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class KeyManagerImplTest {
    private static final byte[] PEER = "km-peer".getBytes();

    private final KeyManagerImpl mManager = KeyManagerImpl.getInstance();

    private final LocalHiLinkAssetMgmt mAssets = LocalHiLinkAssetMgmt.getInstance();

    private final CallerInfo mCaller = new CallerInfo(new byte[] {1}, "com.example.caller");

    private HiLinkIdBlob[] mSavedIds;

    @Before
    public void setUp() {
        mSavedIds = TaskPeer.swapIdentities(null, null);
    }

    @After
    public void tearDown() {
        TaskPeer.swapIdentities(mSavedIds[0], mSavedIds[1]);
        mAssets.mPeerPublicKeys.keySet().removeAll(Arrays.asList("km-peer", "km", ""));
    }

    private static void useIdentity() {
        HiLinkIdBlob blob = new HiLinkIdBlob();
        blob.mAuthId = "km-self".getBytes();
        blob.mPublicKey = new byte[] {9, 8, 7};
        TaskPeer.swapIdentities(null, blob);
    }

    @Test
    public void aMissingPeerKeyIsReportedWithACodeThatDependsOnTheOperationType() {
        assertEquals(-268435450, mManager.getAuthInfo(mCaller, 1, PEER).getResult());
        assertEquals(-268435449, mManager.getAuthInfo(mCaller, 2, PEER).getResult());
    }

    @Test
    public void localPublicKeyInfoNeedsAnIdentityAndKeepsTheInfoWhenSigningFails() throws Exception {
        KeyStruct.PubKeyInfo none = mManager.getLocalPubKeyInfo(mCaller, PEER, new byte[32]);
        assertEquals(-268435452, none.getResult());
        assertEquals(0, none.getInfo().length);

        // the identity's private key cannot be read here, so only the unsigned info comes back
        useIdentity();
        KeyStruct.PubKeyInfo unsigned = mManager.getLocalPubKeyInfo(mCaller, PEER, new byte[32]);
        assertEquals(1, unsigned.getResult());
        assertEquals(0, unsigned.getPublicKeySignature().length);
        PublicKeyInfo info = Deserializer.deserializePubKeyInfo(unsigned.getInfo());
        assertArrayEquals(PEER, info.getAuthId());
        assertArrayEquals(new byte[] {9, 8, 7}, info.getPublicKey());
    }

    @Test
    public void addedPeersAreTrustedAndListedAsHexWithoutEmptyIdsAndUnknownFormatsAreRefused() {
        useIdentity();
        assertEquals(1, mManager.addAuthInfo(mCaller, 99, PEER, new byte[] {5}).getResult());
        assertFalse(mManager.isTrustPeer(mCaller, PEER, 0, false));
        mManager.addAuthInfo(mCaller, 1, "km".getBytes(), new byte[] {1});
        mManager.addAuthInfo(mCaller, 1, new byte[0], new byte[] {2});
        assertTrue(mManager.isTrustPeer(mCaller, "km".getBytes(), 0, false));

        List<String> listed = mManager.listTrustPeers(mCaller, 0, true, new byte[0], false);
        assertTrue(listed.contains("6b6d"));
        assertFalse(listed.contains(""));
        assertEquals(mAssets.mPeerPublicKeys.size() - 1, listed.size());

        assertEquals(1, mManager.importAuthInfo(mCaller, PEER, 0, new byte[] {1}));
        assertEquals(1, mManager.exportAuthInfoBlob(mCaller, new byte[0], PEER, 0, 0).getResult());
    }
}
