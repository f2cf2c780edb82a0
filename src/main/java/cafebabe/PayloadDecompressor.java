/*
 * Decompresses a packet payload with PayloadCompressor.Codec; if that throws, the error is
 * reported and the input bytes are returned unchanged, so callers get data back instead of an
 * exception.
 */
package cafebabe;

import android.util.Log;

public class PayloadDecompressor {

    /**
     * 3 is Log.DEBUG; the flag is read once when the class loads, so later log level changes do
     * not affect it.
     */
    public static final boolean LOGGABLE = Log.isLoggable("BCompressed", 3);

    public static byte[] decompress(CompressedPacket compressedPacket, byte[] data) {
        try {
            byte[] result = PayloadCompressor.Codec.decompress(data);
            if (LOGGABLE) {
                StringBuilder sb = new StringBuilder();
                sb.append("decompress ");
                sb.append(data.length);
                sb.append(" to ");
                sb.append(result.length);
                sb.append(" for ");
                sb.append(compressedPacket);
                ErrorReporter.report("BCompressed", sb.toString());
                // Direction 1 is only reported, and only when logging is on; the decompressed
                // bytes are still returned.
                if (compressedPacket.direction == 1) {
                    ErrorReporter.report("BCompressed", "decompress not support upStream");
                }
            }
            return result;
        } catch (Exception e) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("decompress error ");
            sb2.append(e);
            ErrorReporter.report("BCompressed", sb2.toString());
            return data;
        }
    }
}
