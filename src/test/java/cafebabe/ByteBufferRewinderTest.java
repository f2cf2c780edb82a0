/*
 * Checks that the ByteBuffer rewinder factory reports ByteBuffer as its data class. The rewinder
 * it builds hands back the very same buffer on repeated calls, with the position reset to zero and
 * the earlier limit and contents kept.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.nio.ByteBuffer;

public class ByteBufferRewinderTest {
    @Test
    public void rewindingStartsTheSameBufferOverAndKeepsItsLimitAndBytes() throws Exception {
        ByteBuffer buffer = ByteBuffer.wrap(new byte[] {1, 2, 3, 4, 5});
        // Position 2 under limit 4 lets the rewind show both a reset position and a kept limit.
        buffer.limit(4);
        buffer.get();
        buffer.get();
        ByteBufferRewinder.ByteBufferRewinderFactory factory = new ByteBufferRewinder.ByteBufferRewinderFactory();
        assertEquals(ByteBuffer.class, factory.getDataClass());
        DataRewinder rewinder = factory.build(buffer);

        ByteBuffer again = (ByteBuffer) rewinder.rewindAndGet();
        assertSame(buffer, again);
        assertEquals(0, again.position());
        assertEquals(4, again.limit());
        assertEquals(1, again.get());
        again.get();
        again.get();
        assertEquals(0, ((ByteBuffer) rewinder.rewindAndGet()).position());
    }
}
