package cafebabe;

import java.io.IOException;

/**
 * Circular dictionary the LZMA decoder writes into; a match cut at the limit is kept as pending
 * length and distance.
 */
public final class LzWindow {
    public final byte[] buf;

    public final int bufSize;

    public int pos = 0;

    public int full = 0;

    public int limit = 0;

    public int pendingLen = 0;

    public int pendingDist = 0;

    public LzWindow(int dictSize) {
        this.bufSize = dictSize;
        this.buf = new byte[dictSize];
    }

    /**
     * Copies len bytes from dist + 1 back, stopping at the limit.
     */
    public void repeat(int dist, int len) throws IOException {
        if (dist < 0 || dist >= full) {
            throw new IOException("corrupted LZMA data");
        }
        int left = Math.min(limit - pos, len);
        pendingLen = len - left;
        pendingDist = dist;
        int back = pos - dist - 1;
        if (dist >= pos) {
            back += bufSize;
        }
        while (left > 0) {
            buf[pos++] = buf[back++];
            if (back == bufSize) {
                back = 0;
            }
            left--;
        }
        if (full < pos) {
            full = pos;
        }
    }
}
