package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a byte stream field by field, high bit first: bit fields of up to 32 bits and whole byte
 * runs, with checks on what is left (used by AppDataParser for advertised command records).
 */
public class BitStreamReader {
    private final byte[] data;

    private int bitPosition;

    public BitStreamReader(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[256];
        try {
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Log.error(true, "BitStreamReader", "read stream exception");
        }
        this.data = out.toByteArray();
    }

    /**
     * Bits not read yet.
     */
    public int getBitLength() {
        return data.length * 8 - bitPosition;
    }

    /**
     * Whether at least byteCount whole bytes are left.
     */
    public boolean hasRemaining(int byteCount) {
        return byteCount >= 0 && getBitLength() >= byteCount * 8;
    }

    /**
     * The next bitCount bits (at most 32) as an unsigned value, high bit first; bits past the end
     * read as 0.
     */
    public int readBits(int bitCount) {
        int value = 0;
        for (int i = 0; i < bitCount; i++) {
            int bit = 0;
            if (bitPosition < data.length * 8) {
                bit = (data[bitPosition / 8] >> (7 - bitPosition % 8)) & 1;
            }
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }

    /**
     * The next byteCount bytes; -1 reads everything that is left.
     */
    public byte[] readBytes(int byteCount) {
        int count = byteCount < 0 ? getBitLength() / 8 : byteCount;
        byte[] result = new byte[count];
        for (int i = 0; i < count; i++) {
            result[i] = (byte) readBits(8);
        }
        return result;
    }
}
