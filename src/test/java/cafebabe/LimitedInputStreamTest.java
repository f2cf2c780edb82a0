/*
 * Checks that after mark(n), LimitedInputStream serves at most n more bytes through read, skip and
 * available, and that reset both lifts that limit and rewinds to the mark.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class LimitedInputStreamTest {
    private static final byte[] DATA = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};

    @Test
    public void afterMarkNoReadSkipOrAvailableGoesPastTheMarkLimitUntilReset() throws Exception {
        LimitedInputStream in = new LimitedInputStream(new ByteArrayInputStream(DATA));
        assertEquals(10, in.available());
        // From here 4 bytes may be consumed: read() takes 1 and the array read takes 2, which
        // leaves only 1 for skip(5).
        in.mark(4);
        assertEquals(4, in.available());
        assertEquals(0, in.read());
        byte[] buffer = new byte[10];
        assertEquals(2, in.read(buffer, 0, 2));
        assertEquals(1, in.skip(5));
        assertEquals(0, in.available());
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buffer, 0, 10));
        assertEquals(0, in.skip(3));

        // Reading all ten bytes afterwards shows that the position went back to the mark and that
        // the limit is gone.
        in.reset();
        assertEquals(10, in.available());
        assertEquals(10, in.read(buffer, 0, 10));
        assertArrayEquals(DATA, Arrays.copyOf(buffer, 10));
    }
}
