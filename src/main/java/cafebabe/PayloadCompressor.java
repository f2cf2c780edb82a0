package cafebabe;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Compression of push packet payloads (zlib).
 */
public class PayloadCompressor {
    /**
     * The zlib codec of the payloads.
     */
    public static class Codec {
        private static final int BUFFER_SIZE = 1024;

        /**
         * The inflated bytes of the zlib data; data that is not zlib or ends early throws.
         */
        public static byte[] decompress(byte[] data) throws DataFormatException {
            Inflater inflater = new Inflater();
            try {
                inflater.setInput(data);
                ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
                byte[] buffer = new byte[BUFFER_SIZE];
                while (!inflater.finished()) {
                    int count = inflater.inflate(buffer);
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw new DataFormatException("incomplete compressed payload");
                    }
                    out.write(buffer, 0, count);
                }
                return out.toByteArray();
            } finally {
                inflater.end();
            }
        }
    }
}
