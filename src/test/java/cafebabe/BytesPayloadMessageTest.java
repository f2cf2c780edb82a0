/*
 * Checks a message that reads protobuf field 1 as bytes and skips the varint and fixed32 fields
 * around it. Only field 1 is written back, and only when it was present.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class BytesPayloadMessageTest {
    @Test
    public void fieldOneIsReadOtherFieldsAreSkippedAndTheValueWritesBackTheSame() throws IOException {
        // field 2 varint 5, then field 1 bytes "hi", then field 3 fixed32
        byte[] wire = {0x10, 0x05, 0x0A, 0x02, 'h', 'i', 0x1D, 1, 2, 3, 4};
        BytesPayloadMessage message = new BytesPayloadMessage();
        message.mergeFrom(new InputReader(wire));

        assertTrue(message.hasValue);
        assertArrayEquals(new byte[]{'h', 'i'}, message.value.toByteArray());
        // Cached size 4 is the tag byte 0x0A (field 1, wire type 2), the length byte 2 and the two
        // payload bytes.
        assertEquals(4, message.getCachedSize());
        com.xiaomi.push.c out = new com.xiaomi.push.c();
        message.writeTo(out);
        assertArrayEquals(new byte[]{0x0A, 0x02, 'h', 'i'}, out.toByteArray());
    }

    @Test
    public void aMessageWithoutFieldOneSerializesToNothing() throws IOException {
        BytesPayloadMessage message = new BytesPayloadMessage();
        message.mergeFrom(new InputReader(new byte[]{0x10, 0x07}));

        // With field 1 absent, hasValue stays false, the size is 0 and writeTo emits no bytes at
        // all.
        assertFalse(message.hasValue);
        assertEquals(0, message.getCachedSize());
        com.xiaomi.push.c out = new com.xiaomi.push.c();
        message.writeTo(out);
        assertEquals(0, out.toByteArray().length);
    }
}
