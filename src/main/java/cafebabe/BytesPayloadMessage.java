/*
 * A protobuf-style message with one optional bytes field, number 1. mergeFrom reads the field from
 * the wire, getSerializedSize measures it and caches the result, and writeTo writes it only when
 * it has been set.
 */
package cafebabe;

import java.io.IOException;

public final class BytesPayloadMessage extends BaseMessage {
    /**
     * -1 means no size has been computed yet; getCachedSize fills it in on first use.
     */
    public int cachedSize = -1;

    public boolean hasValue;

    public ByteString2 value = ByteString2.EMPTY;

    @Override
    public BaseMessage mergeFrom(InputReader inputReader) throws IOException {
        while (true) {
            int readTag = inputReader.readTag();
            // A tag of 0 marks the end of the input.
            if (readTag == 0) {
                break;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited), since a tag is the field
            // number shifted left by three plus the wire type.
            if (readTag == 10) {
                ByteString2 byteString2 = inputReader.readBytes();
                this.hasValue = true;
                this.value = byteString2;
            } else if (!inputReader.skipField(readTag)) {
                break;
            }
        }
        return this;
    }

    @Override
    public int getSerializedSize() {
        int size = 0;
        if (this.hasValue) {
            size = 0 + com.xiaomi.push.c.a(1, this.value);
        }
        this.cachedSize = size;
        return size;
    }

    @Override
    public void writeTo(com.xiaomi.push.c output) {
        if (this.hasValue) {
            output.a_7(1, this.value);
        }
    }

    @Override
    public int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
}
