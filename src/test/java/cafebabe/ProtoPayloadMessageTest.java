package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProtoPayloadMessageTest {
    @Test
    public void readsTheBytesFieldAndNestedMessageSkippingUnknownFields() throws Exception {
        byte[] wire = {
            24, 5,                 // field 3 varint: skipped
            10, 2, 'h', 'i',       // field 1 bytes
            18, 3, 10, 1, 'x',     // field 2 message holding field 1 "x"
            37, 1, 2, 3, 4         // field 4 fixed32: skipped
        };
        ProtoPayloadMessage message = new ProtoPayloadMessage();
        message.mergeFrom(new InputReader(wire));
        assertTrue(message.hasValue);
        assertArrayEquals(new byte[] {'h', 'i'}, message.value.toByteArray());
        assertTrue(message.hasNested);
        assertArrayEquals(new byte[] {'x'}, message.nested.value.toByteArray());
        // tag + length + 2 bytes, and tag + length + nested (tag + length + 1 byte)
        assertEquals(4 + 5, message.getCachedSize());

        // an end-group tag stops reading; later fields are not taken
        ProtoPayloadMessage stopped = new ProtoPayloadMessage();
        stopped.mergeFrom(new InputReader(new byte[] {12, 10, 1, 'z'}));
        assertFalse(stopped.hasValue);
        assertEquals(0, stopped.getSerializedSize());
    }
}
