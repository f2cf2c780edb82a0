/*
 * Round-trips an AddInfo through Serializer, AES-GCM sealing under a 16-byte session key with the
 * add_request AAD, decryption and Deserializer, and checks that every field survives. Opening with
 * a different AAD must give an empty array. Reader edge cases are also covered: an object holding
 * only addType, addId and addKey reads as not accepted, non-object JSON gives an info with an
 * empty id, and a missing addKey throws.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AddInfo;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AddInfoExchangeTest {
    private static final byte[] SESSION_KEY = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    private static final byte[] AAD = "add_request".getBytes(StandardCharsets.UTF_8);

    @Test
    public void addInfoSurvivesSerialisingAndTheSessionCipher() throws JSONException {
        AddInfo sent = new AddInfo();
        sent.setAddType(2);
        // 0xbc is above 0x7f, so the round trip must keep a byte that is negative in Java.
        sent.setAddId(new byte[] {0x0a, (byte) 0xbc, 0x01});
        sent.setAddPublicKey(new byte[] {1, 2, 3, 4});
        sent.setAccepted(true);

        byte[] cipher = BlockCipherUtils.encryptAesGcm(Serializer.serializeToBytes(sent), SESSION_KEY, AAD);
        AddInfo received = Deserializer.deserializeAddInfo(BlockCipherUtils.decryptAesGcm(cipher, SESSION_KEY, AAD));

        assertEquals(2, received.getAddType());
        assertArrayEquals(new byte[] {0x0a, (byte) 0xbc, 0x01}, received.getAddId());
        assertArrayEquals(new byte[] {1, 2, 3, 4}, received.getAddPublicKey());
        assertTrue(received.isAccepted());

        byte[] otherAad = "other".getBytes(StandardCharsets.UTF_8);
        // A wrong AAD makes authentication fail, which decryptAesGcm reports as an empty array
        // rather than an exception.
        assertEquals(0, BlockCipherUtils.decryptAesGcm(cipher, SESSION_KEY, otherAad).length);
    }

    @Test
    public void missingPermissionLeavesThePeerNotAcceptedAndOtherValuesGiveAnEmptyInfo() throws JSONException {
        byte[] data = "{\"addType\":1,\"addId\":\"01\",\"addKey\":\"02\"}".getBytes(StandardCharsets.UTF_8);
        assertFalse(Deserializer.deserializeAddInfo(data).isAccepted());
        // A JSON array instead of an object gives an AddInfo with a zero-length id, not an error.
        assertEquals(0, Deserializer.deserializeAddInfo("[1]".getBytes(StandardCharsets.UTF_8)).getAddId().length);
    }

    @Test(expected = JSONException.class)
    public void missingKeyIsRejected() throws JSONException {
        // Without addKey the reader throws JSONException, unlike the missing accepted flag, which
        // reads as false.
        Deserializer.deserializeAddInfo("{\"addType\":1,\"addId\":\"01\"}".getBytes(StandardCharsets.UTF_8));
    }
}
