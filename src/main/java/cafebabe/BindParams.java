/*
 * Holds six optional text fields, each paired with a has-flag so an empty value that was read or
 * set can be told from an absent one. mergeFrom fills fields and flags from a reader; writeTo and
 * getSerializedSize visit only flagged fields, in field order 1 to 6. getSerializedSize also
 * stores its total in cachedSize, which getCachedSize fills on first use.
 */
package cafebabe;

import java.io.IOException;

/**
 * The payload of the push connection's BIND packet: the channel token (1), whether to kick an
 * older login (2), the client's and the cloud's attributes (3, 4), the login mechanism (5) and
 * the signature over them (6), each an optional text field.
 */
public final class BindParams extends BaseMessage {
    /**
     * -1 means not computed yet; only getSerializedSize updates it, so a field changed later is
     * not reflected here until that runs again.
     */
    public int cachedSize = -1;

    /**
     * A field whose flag is false is neither written nor sized, even if its string was assigned
     * directly.
     */
    public boolean hasToken;

    public String token = "";

    public boolean hasKick;

    public String kick = "";

    public boolean hasClientAttrs;

    public String clientAttrs = "";

    public boolean hasCloudAttrs;

    public String cloudAttrs = "";

    public boolean hasMechanism;

    public String mechanism = "";

    public boolean hasSign;

    public String sign = "";

    /**
     * Raises the flag as well, so field 5 is written even for an empty value.
     */
    public void setMechanism(String value) {
        hasMechanism = true;
        mechanism = value;
    }

    /**
     * The message's bytes.
     */
    public byte[] build() {
        com.xiaomi.push.c output = new com.xiaomi.push.c();
        writeTo(output);
        return output.toByteArray();
    }

    @Override
    public BaseMessage mergeFrom(InputReader inputReader) throws IOException {
        while (true) {
            // Fields already set are overwritten, so a repeated tag keeps its last value; for
            // example tag 42 is 5*8+2, field 5, the mechanism.
            int tag = inputReader.readTag();
            // Each field is length-delimited: tag = field number * 8 + 2. Tag 0 ends the input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    hasToken = true;
                    token = inputReader.readString();
                    break;
                case 18:
                    hasKick = true;
                    kick = inputReader.readString();
                    break;
                case 26:
                    hasClientAttrs = true;
                    clientAttrs = inputReader.readString();
                    break;
                case 34:
                    hasCloudAttrs = true;
                    cloudAttrs = inputReader.readString();
                    break;
                case 42:
                    hasMechanism = true;
                    mechanism = inputReader.readString();
                    break;
                case 50:
                    hasSign = true;
                    sign = inputReader.readString();
                    break;
                // An unknown tag is skipped; if the reader cannot skip it, parsing stops and
                // returns what was read so far.
                default:
                    if (!inputReader.skipField(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public void writeTo(com.xiaomi.push.c output) {
        // A field that is flagged present but null is written empty.
        if (hasToken) {
            output.a(1, text(token));
        }
        if (hasKick) {
            output.a(2, text(kick));
        }
        if (hasClientAttrs) {
            output.a(3, text(clientAttrs));
        }
        if (hasCloudAttrs) {
            output.a(4, text(cloudAttrs));
        }
        if (hasMechanism) {
            output.a(5, text(mechanism));
        }
        if (hasSign) {
            output.a(6, text(sign));
        }
    }

    @Override
    public int getSerializedSize() {
        // With no flags set the size is 0.
        int size = 0;
        if (hasToken) {
            size += com.xiaomi.push.c.a_10(1, text(token));
        }
        if (hasKick) {
            size += com.xiaomi.push.c.a_10(2, text(kick));
        }
        if (hasClientAttrs) {
            size += com.xiaomi.push.c.a_10(3, text(clientAttrs));
        }
        if (hasCloudAttrs) {
            size += com.xiaomi.push.c.a_10(4, text(cloudAttrs));
        }
        if (hasMechanism) {
            size += com.xiaomi.push.c.a_10(5, text(mechanism));
        }
        if (hasSign) {
            size += com.xiaomi.push.c.a_10(6, text(sign));
        }
        cachedSize = size;
        return size;
    }

    @Override
    public int getCachedSize() {
        // Below 0 means never computed, so the first call sizes the message and later calls reuse
        // the stored value.
        if (cachedSize < 0) {
            getSerializedSize();
        }
        return cachedSize;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
