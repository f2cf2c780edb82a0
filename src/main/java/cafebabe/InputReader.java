package cafebabe;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the push protocol's wire format (protobuf varint and length-delimited fields) from a
 * byte array, the reading side of com.xiaomi.push.c.
 */
public class InputReader {
    private final byte[] buffer;

    private int position;

    private int limit;

    public InputReader(byte[] bytes) {
        buffer = bytes;
        limit = bytes.length;
    }

    /**
     * The next field's tag, or 0 at the end of the input (or of the message being read).
     */
    public int readTag() throws IOException {
        if (position >= limit) {
            return 0;
        }
        return readRawVarint32();
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public String readString() throws IOException {
        return new String(readRawBytes(readRawVarint32()), StandardCharsets.UTF_8);
    }

    public ByteString2 readBytes() throws IOException {
        return ByteString2.copyFrom(readRawBytes(readRawVarint32()));
    }

    /**
     * Reads a length-delimited sub-message into the given message.
     */
    public void readMessage(BaseMessage message) throws IOException {
        int length = readRawVarint32();
        int oldLimit = limit;
        if (length < 0 || position + length > oldLimit) {
            throw new IOException("truncated message");
        }
        limit = position + length;
        message.mergeFrom(this);
        position = limit;
        limit = oldLimit;
    }

    /**
     * Skips the field of the tag; false for an end-group tag, which ends the message.
     */
    public boolean skipField(int tag) throws IOException {
        switch (tag & 7) {
            case 0:
                readRawVarint32();
                return true;
            case 1:
                readRawBytes(8);
                return true;
            case 2:
                readRawBytes(readRawVarint32());
                return true;
            case 3:
                while (true) {
                    int inner = readTag();
                    if (inner == 0 || !skipField(inner)) {
                        return true;
                    }
                }
            case 4:
                return false;
            case 5:
                readRawBytes(4);
                return true;
            default:
                throw new IOException("invalid wire type");
        }
    }

    private int readRawVarint32() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw new IOException("truncated varint");
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                return (int) result;
            }
        }
        throw new IOException("malformed varint");
    }

    private byte[] readRawBytes(int size) throws IOException {
        if (size < 0 || position + size > limit) {
            throw new IOException("truncated field");
        }
        byte[] bytes = new byte[size];
        System.arraycopy(buffer, position, bytes, 0, size);
        position += size;
        return bytes;
    }
}
