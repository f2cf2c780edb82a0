package cafebabe;

import org.tukaani.xz.LZMAInputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Byte helpers of the device web pages: the LZMA-packed map data a page hands to unCompressLzma, and
 * the text of a request body.
 */
public class CompressUtil {
    private static final String TAG = "CompressUtil";

    private CompressUtil() {
    }

    /**
     * Unpacks LZMA data (the stream with its 13-byte header) into UTF-8 text; "" when it can't be read.
     */
    public static String decompress(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        try (LZMAInputStream input = new LZMAInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            AppLogger.error(true, TAG, "uncompressLzma IOException");
            return "";
        }
    }

    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }
}
