package cafebabe;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.input.BoundedInputStream;
import org.apache.commons.io.input.ProxyInputStream;

/**
 * Counts the bytes delivered by reads; bytes passed over by skip are not counted.
 */
public class CountingInputStream extends InputStream {
    public long bytesRead;
    public final InputStream source;

    public CountingInputStream(InputStream inputStream) throws IOException {
        // commons-io: ProxyInputStream is abstract (plain pass-through here); a max count of -1 sets no limit
        this.source = new BoundedInputStream(new ProxyInputStream(inputStream) {}, -1);
    }

    public void close() throws IOException {
        this.source.close();
    }

    public int read(byte[] bArr, int i, int i2) throws IOException {
        int read = this.source.read(bArr, i, i2);
        long j = (long) read;
        if (j != -1) {
            this.bytesRead += j;
        }
        return read;
    }

    public int available() throws IOException {
        return this.source.available();
    }

    public long skip(long j) throws IOException {
        InputStream inputStream = this.source;
        long j2 = j;
        while (j2 > 0) {
            long skip = inputStream.skip(j2);
            if (skip == 0) {
                break;
            }
            j2 -= skip;
        }
        // When skip() makes no progress, read and discard the rest in chunks
        while (j2 > 0) {
            byte[] bArr = SharedBuffer.buffer;
            int min = (int) Math.min(j2, 4096L);
            if (min < 0 || min > bArr.length) {
                throw new IndexOutOfBoundsException();
            }
            int total = 0;
            while (total != min) {
                int read = inputStream.read(bArr, total, min - total);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // Zero bytes read means end of stream, so the loop stops and the return value is the
            // count actually skipped.
            if (total < 1) {
                break;
            }
            j2 -= (long) total;
        }
        // Example: asked to skip 10000 with only 6000 left, j2 ends at 4000 and 6000 is returned.
        return j - j2;
    }

    public int read() throws IOException {
        int read = this.source.read();
        // A single-byte read adds 1, or 0 at end of stream; the check below then always passes.
        long j = read == -1 ? 0 : 1;
        if (j != -1) {
            this.bytesRead += j;
        }
        return read;
    }
}
