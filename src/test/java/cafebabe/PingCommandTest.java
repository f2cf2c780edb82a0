/*
 * Checks PingCommand's wire form. With no payload its length is 0 and serialize leaves the given
 * buffer untouched. With a payload it writes two zero shorts, an int-prefixed UTF-8 header and an
 * int-prefixed payload.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PingCommandTest {
    @Test
    public void aPingWithoutPayloadWritesNothingAndOneWithPayloadGoesOutAsTypeZeroWithIdZero() {
        PingCommand ping = new PingCommand();
        ByteBuffer buffer = ByteBuffer.allocate(4);
        assertEquals(0, ping.getSerializedLength());
        // With nothing to write, serialize returns the same buffer it was given, with its position
        // still 0.
        assertSame(buffer, ping.serialize(buffer));
        assertEquals(0, buffer.position());
        assertEquals("0", ping.getPacketId());

        ping.setPayload(new byte[] {7, 8}, null);
        byte[] head = "0\n\nPING\n\n0".getBytes(StandardCharsets.UTF_8);
        // 2 + 2 for the two shorts, 4 for the header length, the 10 header bytes, 4 for the
        // payload length and 2 payload bytes: 24 in all.
        assertEquals(2 + 2 + 4 + head.length + 4 + 2, ping.getSerializedLength());
        // With null, serialize returns a buffer of its own holding the bytes; flip readies it to
        // be read from the start.
        ByteBuffer out = ping.serialize(null);
        out.flip();
        // The two zero shorts are the type 0 and the id 0 named in the test.
        assertEquals(0, out.getShort());
        assertEquals(0, out.getShort());
        assertEquals(head.length, out.getInt());
        byte[] readHead = new byte[head.length];
        out.get(readHead);
        assertEquals("0\n\nPING\n\n0", new String(readHead, StandardCharsets.UTF_8));
        assertEquals(2, out.getInt());
        assertEquals(7, out.get());
        assertEquals(8, out.get());
    }
}
