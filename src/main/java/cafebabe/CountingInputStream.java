/*
 * Reads through to the given stream while keeping a running total of the bytes returned in
 * bytesRead. The source is wrapped in commons-io's BoundedInputStream, around a pass-through
 * ProxyInputStream, with no size limit. Only the two read methods change the total. close,
 * available and skip go straight to the wrapped stream, and skip falls back to reading and
 * discarding when the stream's own skip stalls.
 */
package cafebabe;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.input.BoundedInputStream;
import org.apache.commons.io.input.ProxyInputStream;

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

    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = this.source.read(buffer, offset, length);
        long count = (long) read;
        // At end of stream read returns -1, which is left out of the total.
        if (count != -1) {
            this.bytesRead += count;
        }
        return read;
    }

    public int available() throws IOException {
        return this.source.available();
    }

    public long skip(long byteCount) throws IOException {
        InputStream inputStream = this.source;
        long remaining = byteCount;
        // Lets the stream skip natively until it reports no progress.
        while (remaining > 0) {
            long skipped = inputStream.skip(remaining);
            if (skipped == 0) {
                break;
            }
            remaining -= skipped;
        }
        // When skip() makes no progress, read and discard the rest in chunks
        while (remaining > 0) {
            byte[] buffer = SharedBuffer.buffer;
            int chunkSize = (int) Math.min(remaining, 4096L);
            // Each chunk, at most 4096 bytes, must fit in the shared buffer.
            if (chunkSize < 0 || chunkSize > buffer.length) {
                throw new IndexOutOfBoundsException();
            }
            int total = 0;
            while (total != chunkSize) {
                int read = inputStream.read(buffer, total, chunkSize - total);
                if (read == -1) {
                    break;
                }
                total += read;
            }
            // Reading nothing means end of stream, so the rest cannot be skipped.
            if (total < 1) {
                break;
            }
            remaining -= (long) total;
        }
        // Example: asked to skip 10000 with only 6000 left, remaining ends at 4000 and 6000 is
        // returned.
        return byteCount - remaining;
    }

    public int read() throws IOException {
        int read = this.source.read();
        // Counts 1 for each byte returned and nothing at end of stream.
        long count = read == -1 ? 0 : 1;
        if (count != -1) {
            this.bytesRead += count;
        }
        return read;
    }
}
