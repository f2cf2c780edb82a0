/*
 * Builds a minimal JPEG in memory whose EXIF orientation is stored as a 4-byte LONG, then checks
 * that ImageTypeParser.getOrientation reads it back. The array pool gives the parser fresh byte
 * arrays and drops whatever is put back, so no pooled buffer carries over between calls.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ImageTypeParserTest {
    private static final ArrayPool POOL = new ArrayPool() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> T get(int size, Class<T> arrayClass) {
            // Every request gets a new byte[] of the asked size, whatever arrayClass names.
            return (T) new byte[size];
        }

        @Override
        public <T> void put(T array) {
        }
    };

    /** A JPEG holding only an EXIF block (big-endian TIFF, one IFD) with an orientation of one LONG. */
    private static ByteArrayInputStream jpegWithLongOrientation(int orientation) {
        byte[] body = {'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 4, 0, 0, 0, 1, 0, 0, 0, (byte) orientation, 0, 0, 0, 0};
        // A JPEG segment length counts its own two bytes, the six-byte "Exif\0\0" identifier and
        // the body; the body here is 26 bytes, so the length is 34.
        int segmentLength = 2 + 6 + body.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream starts with SOI, then comes the APP1 marker, the big-endian segment length
        // and the identifier. EOI closes the stream after the body.
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1,
            (byte) (segmentLength >> 8), (byte) segmentLength, 'E', 'x', 'i', 'f', 0, 0}, 0, 12);
        out.write(body, 0, body.length);
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD9}, 0, 2);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Test
    public void anOrientationStoredAsOneLongIsRead() throws Exception {
        assertEquals(6, new ImageTypeParser().getOrientation(jpegWithLongOrientation(6), POOL));
    }
}
