/*
 * Checks that a read copies from the position up to the limit, and that a read at the limit gets
 * nothing and leaves the position alone.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteArrayInputBufferTest {
    @Test
    public void readCopiesFromThePositionAndStopsAtTheLimit() {
        ByteArrayInputBuffer in = new ByteArrayInputBuffer();
        in.mBuffer = new byte[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        in.mLimit = 10;
        in.mPosition = 7;
        byte[] out = new byte[6];

        // Asked for 5 bytes at offset 1, only 10 - 7 = 3 remain, so bytes 7, 8 and 9 land in
        // out[1..3].
        assertEquals(3, in.read(out, 1, 5));
        assertArrayEquals(new byte[]{0, 7, 8, 9, 0, 0}, out);
        assertEquals(10, in.getPosition());
        assertEquals(0, in.getRemaining());
        assertEquals(0, in.read(out, 0, 4));
        assertEquals(10, in.getPosition());
    }
}
