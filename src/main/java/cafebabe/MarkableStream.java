package cafebabe;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Buffered stream with mark/reset for the image header parsers of a stream that has none; its
 * buffer comes from the given array pool and goes back there on close.
 */
public class MarkableStream extends BufferedInputStream {
    private static final int BUFFER_SIZE = 65536;

    private final ArrayPool byteArrayPool;

    public MarkableStream(InputStream inputStream, ArrayPool byteArrayPool) {
        super(inputStream, 1);
        this.byteArrayPool = byteArrayPool;
        this.buf = byteArrayPool.get(BUFFER_SIZE, byte[].class);
    }

    @Override
    public void close() throws IOException {
        byte[] buffer = buf;
        super.close();
        if (buffer != null) {
            byteArrayPool.put(buffer);
        }
    }
}
