package cafebabe;

import java.io.IOException;

/**
 * A message of the push protocol's wire format: read from an input, sized and written out field
 * by field.
 */
public abstract class BaseMessage {
    /**
     * Reads the message's fields until the input ends.
     */
    public abstract BaseMessage mergeFrom(InputReader inputReader) throws IOException;

    public abstract void writeTo(com.xiaomi.push.c writer);

    /**
     * The size in bytes of the written message.
     */
    public abstract int getSerializedSize();

    /**
     * The size as last computed, computing it when it never was.
     */
    public abstract int getCachedSize();
}
