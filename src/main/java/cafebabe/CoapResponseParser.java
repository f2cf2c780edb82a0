package cafebabe;

/**
 * Walks a raw CoAP reply: the fixed header and token, then the option area, then the payload.
 * mParseLength is the read position each stage continues from; mBodyLength is the received length.
 */
public abstract class CoapResponseParser {
    public static final int HEADER_LENGTH = 4;

    public static final int COAP_VERSION = 1;

    public static final int MAX_TOKEN_LENGTH = 8;

    public static final int ONE_BYTE_EXTEND = 13;

    public static final int TWO_BYTE_EXTEND = 14;

    public static final int TWO_BYTE_OFFSET = 269;

    public int mParseLength;

    public int mBodyLength;

    public abstract int parseResponse(byte[] buffer, int receviceLength);

    /**
     * Checks version and token length, then moves the read position past the header and token.
     */
    public boolean parseHeader(byte[] buffer) {
        if (buffer == null || mBodyLength < HEADER_LENGTH || buffer.length < HEADER_LENGTH) {
            return false;
        }
        int version = (buffer[0] & 0xC0) >> 6;
        int tokenLength = buffer[0] & 0x0F;
        if (version != COAP_VERSION || tokenLength > MAX_TOKEN_LENGTH) {
            return false;
        }
        mParseLength = HEADER_LENGTH + tokenLength;
        return mParseLength <= mBodyLength;
    }

    public boolean parseOption(byte[] buffer) {
        return buffer != null && mParseLength < mBodyLength;
    }

    public boolean parsePayload(byte[] buffer) {
        return buffer != null && mParseLength < mBodyLength && mParseLength < buffer.length;
    }

    /**
     * Decodes one option nibble: 0-12 as is, 13 and 14 with one or two extension bytes read at the
     * current position (which then moves on). 15 or a missing extension byte gives 0.
     */
    public int getOptionTypeOrLen(byte[] buffer, int nibble) {
        if (nibble < ONE_BYTE_EXTEND) {
            return nibble;
        }
        int limit = Math.min(mBodyLength, buffer.length);
        if (nibble == ONE_BYTE_EXTEND) {
            if (mParseLength + 1 > limit) {
                return 0;
            }
            int value = (buffer[mParseLength] & 0xFF) + ONE_BYTE_EXTEND;
            mParseLength++;
            return value;
        }
        if (nibble == TWO_BYTE_EXTEND) {
            if (mParseLength + 2 > limit) {
                return 0;
            }
            int value = (((buffer[mParseLength] & 0xFF) << 8) | (buffer[mParseLength + 1] & 0xFF)) + TWO_BYTE_OFFSET;
            mParseLength += 2;
            return value;
        }
        return 0;
    }
}
