/*
 * Wraps an InputStream so that, after mark, reads and skips cannot go past the mark's read limit;
 * reset lifts the cap again. Each read or skip first asks clampToLimit how much it may take, then
 * calls the wrapped stream and passes the amount actually moved to consumeLimit.
 */
package cafebabe;

import androidx.annotation.NonNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no cap; any other value is the number of bytes still allowed before
     * the cap ends the stream.
     */
    public int remainingLimit = Integer.MIN_VALUE;

    public LimitedInputStream(@NonNull InputStream inputStream) {
        super(inputStream);
    }

    /**
     * Returns -1 when the cap is used up, otherwise the smaller of count and the remaining cap;
     * for example, a cap of 10 turns a request for 64 into 10.
     */
    public final long clampToLimit(long count) {
        int limit = this.remainingLimit;
        if (limit == 0) {
            return -1;
        }
        return (limit == Integer.MIN_VALUE || count <= ((long) limit)) ? count : (long) limit;
    }

    public final void consumeLimit(long count) {
        int limit = this.remainingLimit;
        // An end-of-stream result of -1 leaves the cap unchanged.
        if (limit != Integer.MIN_VALUE && count != -1) {
            this.remainingLimit = (int) (((long) limit) - count);
        }
    }

    @Override
    public int available() throws IOException {
        int limit = this.remainingLimit;
        if (limit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(limit, super.available());
    }

    @Override
    public synchronized void mark(int readLimit) {
        super.mark(readLimit);
        // After mark(10), a read asking for 64 bytes gets at most 10, and once those are consumed
        // every read returns -1 until reset.
        this.remainingLimit = readLimit;
    }

    @Override
    public int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consumeLimit(1);
        return read;
    }

    @Override
    public synchronized void reset() throws IOException {
        super.reset();
        this.remainingLimit = Integer.MIN_VALUE;
    }

    @Override
    public long skip(long count) throws IOException {
        long clampToLimit = clampToLimit(count);
        if (clampToLimit == -1) {
            // An exhausted cap reports zero bytes skipped, not -1.
            return 0;
        }
        long skip = super.skip(clampToLimit);
        consumeLimit(skip);
        return skip;
    }

    @Override
    public int read(@NonNull byte[] buffer, int offset, int length) throws IOException {
        int clampToLimit = (int) clampToLimit((long) length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(buffer, offset, clampToLimit);
        consumeLimit((long) read);
        return read;
    }
}
