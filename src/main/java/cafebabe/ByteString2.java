package cafebabe;

import java.util.Arrays;

/**
 * An unchangeable run of bytes, the value of a bytes field of a message.
 */
public final class ByteString2 {
    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);

    private final byte[] bytes;

    private ByteString2(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * A byte string holding a copy of these bytes.
     */
    public static ByteString2 copyFrom(byte[] bytes) {
        return new ByteString2(Arrays.copyOf(bytes, bytes.length));
    }

    /**
     * A copy of the bytes.
     */
    public byte[] toByteArray() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
