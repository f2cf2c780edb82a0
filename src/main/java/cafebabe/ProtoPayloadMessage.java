/*
 * Protocol-buffer style message. mergeFrom reads tagged fields from an InputReader, and writeTo
 * and getSerializedSize use only the fields whose has-flag is set.
 */
package cafebabe;

import java.io.IOException;

/**
 * Message with an optional bytes field (1) and an optional nested message (2).
 */
public final class ProtoPayloadMessage extends BaseMessage {
    public boolean hasNested;

    public boolean hasValue;

    /**
     * -1 means the size has not been computed yet; getCachedSize fills it on first use.
     */
    public int cachedSize = -1;

    public ByteString2 value = ByteString2.EMPTY;

    public BytesPayloadMessage nested = null;

    @Override
    public final BaseMessage mergeFrom(InputReader inputReader) throws IOException {
        while (true) {
            int tag = inputReader.readTag();
            // A zero tag means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2), and tag 18 is
            // field 2, the nested message.
            if (tag == 10) {
                ByteString2 bytes = inputReader.readBytes();
                this.hasValue = true;
                this.value = bytes;
            } else if (tag == 18) {
                BytesPayloadMessage subMessage = new BytesPayloadMessage();
                inputReader.readMessage(subMessage);
                this.hasNested = true;
                this.nested = subMessage;
            } else if (!inputReader.skipField(tag)) {
                return this;
            }
        }
    }

    @Override
    public final int getSerializedSize() {
        int i = this.hasValue ? 0 + com.xiaomi.push.c.a(1, this.value) : 0;
        if (this.hasNested) {
            i += com.xiaomi.push.c.a(2, this.nested);
        }
        this.cachedSize = i;
        return i;
    }

    @Override
    public final void writeTo(com.xiaomi.push.c output) {
        if (this.hasValue) {
            ByteString2 bytes = this.value;
            output.a_7(1, bytes);
        }
        if (this.hasNested) {
            BytesPayloadMessage message = this.nested;
            output.a_8(2, message);
        }
    }

    @Override
    public final int getCachedSize() {
        if (this.cachedSize < 0) {
            getSerializedSize();
        }
        return this.cachedSize;
    }
}
