package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AddInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.PublicKeyInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveInfo;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeserializerTest {
    @Test
    public void whatTheSerializerWritesIsReadBackFieldForField() throws Exception {
        AddInfo add = new AddInfo();
        add.setAddType(2);
        add.setAddId(new byte[] {0x0a, (byte) 0xbc});
        add.setAddPublicKey(new byte[] {1, 2, 3});
        add.setAccepted(true);
        AddInfo addCopy = Deserializer.deserializeAddInfo(Serializer.serializeToBytes(add));
        assertEquals(2, addCopy.getAddType());
        assertArrayEquals(new byte[] {0x0a, (byte) 0xbc}, addCopy.getAddId());
        assertArrayEquals(new byte[] {1, 2, 3}, addCopy.getAddPublicKey());
        assertTrue(addCopy.isAccepted());

        RemoveInfo remove = new RemoveInfo();
        remove.setRemoveType(4);
        remove.setRemoveId(new byte[] {(byte) 0xff});
        RemoveInfo removeCopy = Deserializer.deserializeRemoveInfo(Serializer.serializeToBytes(remove));
        assertEquals(4, removeCopy.getRemoveType());
        assertArrayEquals(new byte[] {(byte) 0xff}, removeCopy.getRemoveId());

        PublicKeyInfo key = new PublicKeyInfo();
        key.setAuthId(new byte[] {9});
        key.setPublicKey(new byte[] {7, 8});
        PublicKeyInfo keyCopy = Deserializer.deserializePubKeyInfo(Serializer.serializeToBytes(key));
        assertArrayEquals(new byte[] {9}, keyCopy.getAuthId());
        assertArrayEquals(new byte[] {7, 8}, keyCopy.getPublicKey());
    }

    @Test
    public void permissionIsOptionalButTheIdsAreRequired() throws Exception {
        AddInfo noPermission = Deserializer.deserializeAddInfo(
            "{\"addType\":1,\"addId\":\"01\",\"addKey\":\"02\"}".getBytes(StandardCharsets.UTF_8));
        assertFalse(noPermission.isAccepted());
        assertEquals(1, noPermission.getAddType());

        assertEquals(0, Deserializer.deserializeAddInfo("[1]".getBytes(StandardCharsets.UTF_8)).getAddId().length);
        try {
            Deserializer.deserializeRemoveInfo("{\"rmvType\":1}".getBytes(StandardCharsets.UTF_8));
            fail("a remove info without id was accepted");
        } catch (JSONException expected) {
            // expected
        }
    }
}
