/*
 * Round-trips a ShareInfoEntity holding one Resource through Java object serialization, and checks
 * that the account, the resource id and the operations list survive. The share and its resources
 * must therefore be Serializable all the way down.
 */
package com.huawei.hilink.framework.kit.entity.share;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collections;

public class ShareInfoEntityTest {
    @Test
    public void aShareWithResourcesSurvivesJavaSerialization() throws Exception {
        Resource resource = new Resource();
        resource.setResourceId("dev-1");
        resource.setResourceType("device");
        resource.setOperations(Collections.singletonList("control"));
        ShareInfoEntity share = new ShareInfoEntity();
        share.setAccountId("account");
        share.setResources(Collections.singletonList(resource));

        // The try-with-resources block closes the object stream, which flushes it, before
        // toByteArray is read, so the buffer holds the complete object.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(share);
        }
        ShareInfoEntity copy;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            copy = (ShareInfoEntity) in.readObject();
        }

        assertEquals("account", copy.getAccountId());
        // The copy is read through a new stream, so these values come from the deserialized
        // objects and not from the originals.
        assertEquals("dev-1", copy.getResources().get(0).getResourceId());
        assertEquals("control", copy.getResources().get(0).getOperations().get(0));
    }
}
