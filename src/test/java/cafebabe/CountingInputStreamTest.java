/*
 * Checks that bytesRead counts only bytes that reads deliver. End-of-stream results add nothing,
 * and neither do skips.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class CountingInputStreamTest {
    @Test
    public void onlyBytesDeliveredByReadsAreCountedNotEndOfStream() throws IOException {
        CountingInputStream in = new CountingInputStream(new ByteArrayInputStream(new byte[]{1, 2, 3, 4, 5}));
        assertEquals(1, in.read());
        byte[] buf = new byte[10];
        // Only 4 bytes remain after the single-byte read, so the 10-byte request returns 4 and the
        // count reaches 1 + 4 = 5.
        assertEquals(4, in.read(buf, 0, 10));
        assertEquals(5, in.bytesRead);
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buf, 0, 10));
        assertEquals(5, in.bytesRead);
    }

    @Test
    public void skipFallsBackToReadingAndReturnsWhatWasActuallySkipped() throws IOException {
        // a source whose skip never advances forces the read-and-discard path
        InputStream noSkip = new FilterInputStream(new ByteArrayInputStream(new byte[6000])) {
            @Override
            public long skip(long n) {
                return 0;
            }
        };
        CountingInputStream in = new CountingInputStream(noSkip);
        // Skips of 5000 and then 10000 over 6000 bytes return 5000 and the remaining 1000, and the
        // skipped bytes are not counted as read.
        assertEquals(5000, in.skip(5000));
        assertEquals(1000, in.skip(10000));
        assertEquals(0, in.bytesRead);
        assertEquals(-1, in.read());
    }
}
