/*
 * Checks that Deserializer reads back a PublicKeyInfo written by Serializer, with its auth id and
 * public key intact. It also checks that a remove info whose JSON has only rmvType is refused with
 * a JSONException.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;


import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.PublicKeyInfo;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeserializerTest {
    @Test
    public void aPublicKeyInfoIsReadBackFromWhatTheSerializerWrites() throws Exception {
        PublicKeyInfo key = new PublicKeyInfo();
        key.setAuthId(new byte[] {9});
        key.setPublicKey(new byte[] {7, 8});
        // Serializer's output goes straight into the reader, so the two must agree on field names
        // and byte encoding.
        PublicKeyInfo keyCopy = Deserializer.deserializePubKeyInfo(Serializer.serializeToBytes(key));
        assertArrayEquals(new byte[] {9}, keyCopy.getAuthId());
        assertArrayEquals(new byte[] {7, 8}, keyCopy.getPublicKey());
    }

    @Test
    public void aRemoveInfoWithoutItsIdIsRefused() throws Exception {
        try {
            Deserializer.deserializeRemoveInfo("{\"rmvType\":1}".getBytes(StandardCharsets.UTF_8));
            // Reaching fail means nothing was thrown. The catch takes only JSONException, so any
            // other exception still fails the test.
            fail("a remove info without id was accepted");
        } catch (JSONException expected) {
            // expected
        }
    }
}
