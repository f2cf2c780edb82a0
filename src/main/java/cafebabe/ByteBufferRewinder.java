/*
 * Lets a ByteBuffer be read again from the start. The nested factory wraps the given object as a
 * buffer, and each rewindAndGet moves the same buffer back to position zero and returns it.
 */
package cafebabe;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public static class ByteBufferRewinderFactory implements DataRewinder.Factory {
        @Override
        @NonNull
        public DataRewinder build(Object data) {
            // The cast throws ClassCastException if data is not a ByteBuffer.
            ByteBuffer byteBuffer = (ByteBuffer) data;
            return new ByteBufferRewinder(byteBuffer);
        }

        @Override
        @NonNull
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }
    }

    @Override
    public void cleanup() {
    }

    public ByteBufferRewinder(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    @NonNull
    public Object rewindAndGet() throws IOException {
        ((Buffer) this.buffer).position(0);
        // Only the position is reset; the limit and the contents stay as they are, so the caller
        // reads from zero up to the current limit.
        return this.buffer;
    }
}
