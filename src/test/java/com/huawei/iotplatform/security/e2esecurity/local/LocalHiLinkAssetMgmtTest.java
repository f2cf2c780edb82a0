/*
 * Exercises LocalHiLinkAssetMgmt against the records it reads at init. The primary ID record holds
 * a 4-byte version, a 32-byte public key and 64 further bytes, stored under the user's alias. An
 * optional temporary ID keeps its suffix in a separate entry. Each test installs the byte-shifting
 * key store, seeds records with save or PeerPublicKey.saveToLocal, calls init(USER), and then
 * checks lookups, registration, signing, and auth-info import and export. restarted() builds a
 * fresh instance to show what survived in storage.
 */
package com.huawei.iotplatform.security.e2esecurity.local;

import com.huawei.smarthome.SmartHomeApp;
import static com.huawei.iotplatform.security.e2esecurity.local.KeyStoreStandIn.filled;
import static com.huawei.iotplatform.security.e2esecurity.local.KeyStoreStandIn.save;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import com.huawei.iotplatform.security.common.crypto.exception.CipherException;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils.AuthInfoType;
import com.huawei.iotplatform.security.e2esecurity.local.assetexception.AssetNotFoundException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LocalHiLinkAssetMgmtTest {
    /**
     * Auth id of the user, and also the alias prefix for its records, as in "user-1hilink_id".
     */
    private static final byte[] USER = bytes("user-1");

    /**
     * USER followed by the stored suffix "abc"; the temp ID's key record sits under
     * "user-1abchilink_id".
     */
    private static final byte[] TEMP_ID = bytes("user-1abc");

    private static final byte[] ID_KEY = filled(32, 0x11);

    private static final byte[] TEMP_KEY = filled(32, 0x33);

    /**
     * Auth-info type that addAuthInfo accepts; type 99 is refused in the peer test.
     */
    private static final int USER_PUBLIC_KEY = 1;

    private final LocalHiLinkAssetMgmt mMgmt = new LocalHiLinkAssetMgmt();

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    /**
     * The version goes in the last of four bytes, then ID_KEY, then 64 bytes of 0x22. So
     * storeHiLinkId(5) reads back as getLocalPrimaryKeyVersion() == 5, and only 0 to 255 fit.
     */
    private static void storeHiLinkId(int version) throws Exception {
        save("user-1hilink_id", new byte[] {0, 0, 0, (byte) version}, ID_KEY, filled(64, 0x22));
    }

    /**
     * The temp record has no version prefix, only the 32-byte TEMP_KEY and 64 bytes, which is why
     * the temp-only test reads the version as 0.
     */
    private static void storeTempId() throws Exception {
        save("user-1temp_auth_id_suffix", bytes("abc"));
        save("user-1abchilink_id", TEMP_KEY, filled(64, 0x44));
    }

    /**
     * Owner and local id are both localId, and the key type is {0, 1}; localId decides which
     * loaded ID the peer is bound to at init.
     */
    private static PeerPublicKey peer(String authId, byte[] localId, byte[] key) {
        return new PeerPublicKey.Builder().setAuthId(bytes(authId)).setOwnerId(localId).setLocalId(localId)
            .setPublicKey(key).setKeyType(new byte[] {0, 1}).build();
    }

    /**
     * Acts as a restart: a new instance sees only what was written to the preference store, not
     * the old instance's memory.
     */
    private static LocalHiLinkAssetMgmt restarted() throws Exception {
        LocalHiLinkAssetMgmt mgmt = new LocalHiLinkAssetMgmt();
        mgmt.init(USER);
        return mgmt;
    }

    @Before
    public void setUp() {
        KeyStoreStandIn.install();
    }

    @After
    public void tearDown() {
        KeyStoreStandIn.uninstall();
    }

    @Test
    public void initLoadsBothIdsTheirOwnKeysAndThePeersStoredForEach() throws Exception {
        storeHiLinkId(5);
        storeTempId();
        // Three peers, bound to the primary ID, the temp ID and an unknown id; only the first two
        // are expected to load.
        assertTrue(peer("peer-A", USER, new byte[] {1, 2}).saveToLocal());
        assertTrue(peer("peer-B", TEMP_ID, new byte[] {3}).saveToLocal());
        assertTrue(peer("peer-C", bytes("someone-else"), new byte[] {4}).saveToLocal());

        mMgmt.init(USER);

        assertTrue(mMgmt.isHiLinkIdExist());
        assertFalse(mMgmt.isTempHiLinkId());
        assertEquals(5, mMgmt.getLocalPrimaryKeyVersion());
        assertArrayEquals(USER, mMgmt.getCurrentAuthId(null));
        assertArrayEquals(ID_KEY, mMgmt.getHiLinkIdPublicKey());
        // The temp ID's own key is returned as a peer key when looked up by TEMP_ID.
        assertArrayEquals(TEMP_KEY, mMgmt.getPeerPublicKey(TEMP_ID));
        assertArrayEquals(new byte[] {1, 2}, mMgmt.getPeerPublicKey(bytes("peer-A")));
        // getCurrentAuthId(peer) gives the local id the peer is bound to, while null gives the
        // primary ID.
        assertArrayEquals(TEMP_ID, mMgmt.getCurrentAuthId(bytes("peer-B")));
        assertFalse(mMgmt.isTrustPeer(bytes("peer-C")));
        // The expected four are USER, TEMP_ID, peer-A and peer-B, with peer-C left out.
        assertEquals(4, mMgmt.listAllAuthId().size());

        // a peer bound to a local id that is no longer loaded has nothing to sign with
        mMgmt.mPeerPublicKeys.put("peer-D", peer("peer-D", bytes("gone"), new byte[] {5}));
        try {
            mMgmt.sign(bytes("peer-D"), new byte[] {1});
            fail("signed for a peer of an unknown local id");
        } catch (AssetNotFoundException expected) {
            // expected
        }
    }

    @Test
    public void withoutAnyIdNothingThatNeedsOneRuns() throws Exception {
        // Nothing is stored, so init loads no ID at all.
        mMgmt.init(USER);

        assertFalse(mMgmt.isHiLinkIdExist());
        assertEquals(0, mMgmt.getLocalPrimaryKeyVersion());
        // Empty input gives an empty auth id rather than an exception.
        assertArrayEquals(new byte[0], mMgmt.getCurrentAuthId(new byte[0]));
        assertFalse(mMgmt.addAuthInfo(bytes("peer-A"), USER_PUBLIC_KEY, new byte[] {1}));
        try {
            mMgmt.sign(bytes("peer-A"), new byte[] {1});
            fail("signed without a HiLink ID");
        } catch (AssetNotFoundException expected) {
            // expected
        }
    }

    @Test
    public void aTempIdAloneIsCurrentMatchesByPrefixButHasNoVersionDekOrKek() throws Exception {
        storeTempId();
        mMgmt.init(USER);

        assertTrue(mMgmt.isTempHiLinkId());
        assertEquals(0, mMgmt.getLocalPrimaryKeyVersion());
        assertArrayEquals(TEMP_ID, mMgmt.getCurrentAuthId(null));
        // Only USER matches the temp ID, which is USER plus the suffix "abc". The shorter "user-",
        // the differing "user-1abd", the longer "user-1abcd" and empty input are all rejected.
        assertTrue(mMgmt.isRegistered(USER));
        assertFalse(mMgmt.isRegistered(new byte[0]));
        assertFalse(mMgmt.isRegistered(bytes("user-")));
        assertFalse(mMgmt.isRegistered(bytes("user-1abd")));
        assertFalse(mMgmt.isRegistered(bytes("user-1abcd")));

        // A temp ID still accepts peers, and the new peer is bound to TEMP_ID.
        assertTrue(mMgmt.addAuthInfo(bytes("peer-A"), USER_PUBLIC_KEY, new byte[] {1}));
        assertArrayEquals(TEMP_ID, mMgmt.getCurrentAuthId(bytes("peer-A")));
        // Without a full ID, export yields empty bytes and import is refused.
        assertArrayEquals(new byte[0], mMgmt.exportAuthInfo(bytes("peer-A"), AuthInfoType.LITE_AUTH_INFO));
        assertFalse(mMgmt.importAuthInfo(new byte[] {1, 2, 3}, AuthInfoType.LITE_AUTH_INFO));
        try {
            // The DEK needs a full ID, so with only a temp ID encryptByDek throws CipherException.
            mMgmt.encryptByDek(new byte[] {1});
            fail("DEK used without a full HiLink ID");
        } catch (CipherException expected) {
            // expected
        }
    }

    @Test
    public void peerKeysSurviveARestartOnlyOnceSavedAndDeleteRemovesTheStoredCopy() throws Exception {
        storeHiLinkId(1);
        mMgmt.init(USER);
        // With a full ID, USER registers exactly and the prefix "user-" does not.
        assertTrue(mMgmt.isRegistered(USER));
        assertFalse(mMgmt.isRegistered(bytes("user-")));
        assertTrue(mMgmt.addAuthInfo(bytes("peer-A"), USER_PUBLIC_KEY, new byte[] {1}));
        assertTrue(mMgmt.addAuthInfo(bytes("peer-B"), USER_PUBLIC_KEY, new byte[] {2}));
        // Type 99 is refused, so peer-C is never added and cannot be saved.
        assertFalse(mMgmt.addAuthInfo(bytes("peer-C"), 99, new byte[] {3}));

        // Only peer-A is persisted; peer-B stays in memory and is gone after the restart.
        assertTrue(mMgmt.savePublicKeyToLocal(bytes("peer-A")));
        assertFalse(mMgmt.savePublicKeyToLocal(bytes("peer-C")));
        LocalHiLinkAssetMgmt second = restarted();
        assertTrue(second.isTrustPeer(bytes("peer-A")));
        assertFalse(second.isTrustPeer(bytes("peer-B")));

        assertTrue(second.deleteAuthInfo(bytes("peer-A")));
        assertFalse(second.isTrustPeer(bytes("peer-A")));
        // Deleting a peer that is already deleted still returns true.
        assertTrue(second.deleteAuthInfo(bytes("peer-A")));
        assertFalse(restarted().isTrustPeer(bytes("peer-A")));
    }

    @Test
    public void clearOnlyForgetsInMemoryWhileDestroyAlsoDeletesTheStoredIdAndPeers() throws Exception {
        storeHiLinkId(1);
        mMgmt.init(USER);
        mMgmt.addAuthInfo(bytes("peer-A"), USER_PUBLIC_KEY, new byte[] {1});
        mMgmt.savePublicKeyToLocal(bytes("peer-A"));

        // clear empties memory only, so the stored ID and peer come back on restart.
        mMgmt.clear();
        assertFalse(mMgmt.isHiLinkIdExist());
        assertTrue(mMgmt.listAllAuthId().isEmpty());
        LocalHiLinkAssetMgmt second = restarted();
        assertTrue(second.isHiLinkIdExist());
        assertTrue(second.isTrustPeer(bytes("peer-A")));

        // destroy also deletes them from storage, so the next instance finds nothing.
        second.destroy();
        assertFalse(second.isHiLinkIdExist());
        LocalHiLinkAssetMgmt third = restarted();
        assertFalse(third.isHiLinkIdExist());
        assertFalse(third.isTrustPeer(bytes("peer-A")));
    }

    @Test
    public void unsupportedTruncatedOrUnvouchedAuthInfoAndABrokenIdImportAreRefused() throws Exception {
        storeHiLinkId(1);
        mMgmt.init(USER);
        // The shared form of a peer bound to an unknown local id, preceded by 64 zero bytes;
        // neither import type below accepts it.
        byte[] shared = peer("peer-X", bytes("stranger"), new byte[] {7}).toBytes(true);
        byte[] signedByStranger = new byte[64 + shared.length];
        System.arraycopy(shared, 0, signedByStranger, 64, shared.length);

        // Exporting the user itself as full auth info, or exporting a peer that was never added,
        // gives empty bytes.
        assertArrayEquals(new byte[0], mMgmt.exportAuthInfo(USER, AuthInfoType.FULL_AUTH_INFO));
        assertArrayEquals(new byte[0], mMgmt.exportAuthInfo(bytes("peer-X"), AuthInfoType.LITE_AUTH_INFO));
        assertArrayEquals(new byte[0], mMgmt.exportAuthInfo(bytes("peer-X"), AuthInfoType.SIGNED_AUTH_INFO));
        assertFalse(mMgmt.importAuthInfo(signedByStranger, AuthInfoType.FULL_AUTH_INFO));
        // Sixty-four bytes is only the prefix, and 65 adds a single byte that is no peer record;
        // both are refused.
        assertFalse(mMgmt.importAuthInfo(new byte[64], AuthInfoType.SIGNED_AUTH_INFO));
        assertFalse(mMgmt.importAuthInfo(new byte[65], AuthInfoType.SIGNED_AUTH_INFO));
        assertFalse(mMgmt.importAuthInfo(signedByStranger, AuthInfoType.SIGNED_AUTH_INFO));
        assertFalse(mMgmt.isTrustPeer(bytes("peer-X")));

        // A malformed ID blob is refused and leaves the loaded ID's version at 1.
        assertFalse(mMgmt.importHiLinkId(new byte[] {0, 0, 0, 9, 0, 0, 1, 'Z', 0, 0}, "12345678"));
        assertEquals(1, mMgmt.getLocalPrimaryKeyVersion());
    }
}
