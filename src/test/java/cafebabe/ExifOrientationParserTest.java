/*
 * Feeds ExifOrientationParser minimal JPEG streams built in memory. A written orientation value is
 * expected back unchanged, and a value of 0 or a missing tag comes back as -1. getType is expected
 * to answer UNKNOWN for a JPEG stream and for a buffer alike.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import com.bumptech.glide.load.ImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ExifOrientationParserTest {
    /** A JPEG holding only an EXIF block (big-endian TIFF, one IFD) and, if given, an orientation entry. */
    private static ByteArrayInputStream jpeg(Integer orientation) {
        ByteArrayOutputStream tiff = new ByteArrayOutputStream();
        tiff.write(new byte[] {'M', 'M', 0, 42, 0, 0, 0, 8}, 0, 8);
        if (orientation == null) {
            // No orientation: a zero entry count followed by a zero next-IFD offset, six bytes in
            // all.
            tiff.write(new byte[] {0, 0, 0, 0, 0, 0}, 0, 6);
        } else {
            // One IFD entry: a 2-byte count, a 12-byte entry and a 4-byte next-IFD offset make 18
            // bytes. The orientation fills the low byte of the big-endian value.
            tiff.write(new byte[] {0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) (int) orientation, 0, 0,
                0, 0, 0, 0}, 0, 18);
        }
        byte[] body = tiff.toByteArray();
        // The segment length counts its own two bytes, the six-byte Exif header and the TIFF body.
        // That gives 2 + 6 + 14 = 22 without an orientation and 2 + 6 + 26 = 34 with one.
        int segmentLength = 2 + 6 + body.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1,
            (byte) (segmentLength >> 8), (byte) segmentLength, 'E', 'x', 'i', 'f', 0, 0}, 0, 12);
        out.write(body, 0, body.length);
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD9}, 0, 2);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Test
    public void theOrientationTagIsReportedAsWrittenUndefinedIsUnknownAndTheTypeIsLeftToOtherParsers()
        throws Exception {
        ExifOrientationParser parser = new ExifOrientationParser();
        assertEquals(6, parser.getOrientation(jpeg(6), null));
        assertEquals(-1, parser.getOrientation(jpeg(0), null));
        // the platform ExifInterface fills a missing orientation tag with 0 (undefined)
        assertEquals(-1, parser.getOrientation(jpeg(null), null));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, parser.getType(jpeg(6)));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, parser.getType(ByteBuffer.allocate(4)));
    }
}
