/*
 * Works out an image's format from its first bytes and reads the EXIF orientation, as Glide's
 * ImageHeaderParser. Both getType entry points wrap their source in a DataReader, a stream or a
 * byte buffer, and share one signature check. getOrientation works on streams only. It walks JPEG
 * segments to the APP1 segment, borrows a pool array for it, and parseExifWithStreamReader scans
 * the first IFD through RandomAccessReader. Each reader consumes bytes from the source's current
 * position and leaves it advanced. Every failure path yields -1.
 */
package cafebabe;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * 解析图片头部数据，获取图片类型及EXIF方向
 *
 */
public final class ImageTypeParser implements ImageHeaderParser {
    /**
     * Byte size of one component for each EXIF format code 1..12; index 0 is a placeholder so the
     * code can index directly, e.g. code 3 gives 2 and code 4 gives 4.
     */
    public static final int[] BYTES_PER_FORMAT = {
        0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8
    };

    /**
     * Six bytes long, which is why the TIFF header inside the segment starts at offset 6.
     */
    public static final byte[] EXIF_MAGIC = "Exif\0\0".getBytes(Charset.forName("UTF-8"));

    /**
     * Sequential source so the same signature check can run over a stream or a buffer.
     */
    public interface DataReader {
        int readUnsignedShort() throws IOException;

        int read(byte[] bytes, int length) throws IOException;

        int readByte() throws IOException;

        long skip(long count) throws IOException;
    }

    /**
     * Reads from the buffer's current position and moves it forward; the constructor sets
     * big-endian order on the caller's buffer itself.
     */
    public static final class ByteBufferReader implements DataReader {
        public final ByteBuffer buffer;

        public ByteBufferReader(ByteBuffer buffer) {
            this.buffer = buffer;
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public int readUnsignedShort() {
            // readByte is signed, so each half is masked: bytes 0xFF and 0xD8 come back as -1 and
            // -40, giving 0xFF00 | 0xD8 = 0xFFD8.
            return readByte() << 8 & 0xFF00 | readByte() & 0xFF;
        }

        @Override
        public int readByte() {
            // Yields the signed byte, -128..127, or -1 once the buffer is empty.
            return buffer.remaining() < 1 ? -1 : buffer.get();
        }

        @Override
        public long skip(long n) {
            // Clamped to what remains, so the int cast cannot overflow and the return value is the
            // count actually skipped.
            int toSkip = (int) Math.min(buffer.remaining(), n);
            ((Buffer) buffer).position(buffer.position() + toSkip);
            return toSkip;
        }

        @Override
        public int read(byte[] bytes, int byteCount) {
            // Returns -1 only when nothing is left; otherwise it returns a count that may be
            // short.
            int toRead = Math.min(byteCount, buffer.remaining());
            if (toRead == 0) {
                return -1;
            }
            buffer.get(bytes, 0, toRead);
            return toRead;
        }
    }

    public static final class StreamReader implements DataReader {
        public final InputStream is;

        public StreamReader(InputStream is) {
            this.is = is;
        }

        @Override
        public int readUnsignedShort() throws IOException {
            // InputStream.read gives 0..255 or -1, and the masks keep the result within 16 bits.
            return is.read() << 8 & 0xFF00 | is.read() & 0xFF;
        }

        @Override
        public int readByte() throws IOException {
            return is.read();
        }

        /**
         * Masks to 0..255 so marker bytes can be compared with 0xFF.
         */
        public short readShort() throws IOException {
            return (short) (is.read() & 0xFF);
        }

        @Override
        public long skip(long n) throws IOException {
            if (n < 0) {
                return 0;
            }
            long toSkip = n;
            while (toSkip > 0) {
                long skipped = is.skip(toSkip);
                // InputStream.skip may return 0 before the end, so one byte is read to tell the
                // end apart from a stall; that byte counts as skipped. E.g. skip(21) on a stream
                // with 5 bytes left returns 5.
                if (skipped <= 0) {
                    if (is.read() == -1) {
                        break;
                    } else {
                        skipped = 1;
                    }
                }
                toSkip -= skipped;
            }
            return n - toSkip;
        }

        @Override
        public int read(byte[] buffer, int byteCount) throws IOException {
            int toRead = byteCount;
            // Loops because a single InputStream.read may return fewer bytes. At end of stream it
            // returns the total so far, 0 rather than -1.
            while (toRead > 0) {
                int read = is.read(buffer, byteCount - toRead, toRead);
                if (read == -1) {
                    break;
                } else {
                    toRead -= read;
                }
            }
            return byteCount - toRead;
        }
    }

    @Override
    @NonNull
    public ImageType getType(@NonNull InputStream is) throws IOException {
        Logger2.requireNonNull(is, "Argument must not be null");
        return getType(new StreamReader(is));
    }

    @Override
    @NonNull
    public ImageType getType(@NonNull ByteBuffer byteBuffer) throws IOException {
        Logger2.requireNonNull(byteBuffer, "Argument must not be null");
        return getType(new ByteBufferReader(byteBuffer));
    }

    @NonNull
    public final ImageType getType(DataReader reader) throws IOException {
        // Each check reads further into the source, so the order of checks below matters.
        final int firstTwoBytes = reader.readUnsignedShort();
        // JPEG.
        if (firstTwoBytes == 0xFFD8) {
            return ImageType.JPEG;
        }

        // Joins the two shorts into one int, e.g. 0x8950 and 0x4E47 become 0x89504E47.
        final int firstFourBytes = firstTwoBytes << 16 & 0xFFFF0000 | reader.readUnsignedShort() & 0xFFFF;
        // PNG.
        if (firstFourBytes == 0x89504E47) {
            // Skip to the color type field of the IHDR chunk.
            reader.skip(21);

            // Four signature bytes plus 21 skipped puts this read at byte 25 of the file.
            int colorType = reader.readByte();
            // A color type is required to determine alpha.
            return colorType >= 3 ? ImageType.PNG_A : ImageType.PNG;
        }

        // GIF from first 3 bytes.
        if (firstFourBytes >> 8 == 0x474946) {
            return ImageType.GIF;
        }

        // WebP starts with a RIFF header.
        if (firstFourBytes != 0x52494646) {
            return ImageType.UNKNOWN;
        }

        // Skips bytes 4..7, so bytes 8..11 are compared next.
        final int size = 4;
        reader.skip(size);

        final int thirdFourBytes = reader.readUnsignedShort() << 16 & 0xFFFF0000 | reader.readUnsignedShort() & 0xFFFF;
        if (thirdFourBytes != 0x57454250) {
            return ImageType.UNKNOWN;
        }
        // "VP8" followed by the chunk variant: ' ', 'L' or 'X'.
        final int fourthFourBytes = reader.readUnsignedShort() << 16 & 0xFFFF0000 | reader.readUnsignedShort() & 0xFFFF;
        // The mask keeps the top three bytes, and the low byte is the chunk variant.
        if ((fourthFourBytes & 0xFFFFFF00) != 0x56503800) {
            return ImageType.UNKNOWN;
        }
        final int chunkVariant = fourthFourBytes & 0xFF;
        if (chunkVariant == 'X') {
            // For 'X' bit 0x10 of the byte after four skipped bytes means alpha; for 'L' it is bit
            // 0x08. Any other variant returns WEBP without reading further.
            reader.skip(4);
            return (reader.readByte() & 0x10) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
        }
        if (chunkVariant == 'L') {
            reader.skip(4);
            return (reader.readByte() & 0x08) != 0 ? ImageType.WEBP_A : ImageType.WEBP;
        }
        return ImageType.WEBP;
    }

    @Override
    public int getOrientation(@NonNull InputStream is, @NonNull ArrayPool byteArrayPool) throws IOException {
        Logger2.requireNonNull(is, "Argument must not be null");
        StreamReader reader = new StreamReader(is);
        Logger2.requireNonNull(byteArrayPool, "Argument must not be null");

        // The stream is consumed as it goes; segments before APP1 are skipped, not kept.
        final int firstTwoBytes = reader.readUnsignedShort();
        // JPEG, or TIFF byte order marks "MM" / "II".
        boolean handles = (firstTwoBytes & 0xFFD8) == 0xFFD8 || firstTwoBytes == 0x4D4D || firstTwoBytes == 0x4949;
        if (!handles) {
            Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
            return -1;
        }

        // Walk the JPEG segments until the APP1 (exif) segment is found.
        int exifSegmentLength;
        while (true) {
            if (reader.readShort() != 0xFF) {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
            } else {
                // A type of 0xDA or 0xD9 ends the walk with no segment found.
                short segmentType = reader.readShort();
                if (segmentType != 0xDA) {
                    if (segmentType == 0xD9) {
                        Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    } else {
                        // We need off the length bytes from the length we read.
                        exifSegmentLength = reader.readUnsignedShort() - 2;
                        if (segmentType == 0xE1) {
                            break;
                        }
                        long skipLength = exifSegmentLength;
                        // A short skip means the stream ended early, so the walk falls through to
                        // -1.
                        if (reader.skip(skipLength) == skipLength) {
                            continue;
                        }
                        Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    }
                }
            }
            // Reached by every path that neither breaks at APP1 nor continues after a full skip.
            exifSegmentLength = -1;
            break;
        }

        if (exifSegmentLength == -1) {
            Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
            return -1;
        }

        // The pooled array may be longer than asked for, so the length is always passed along with
        // it.
        byte[] exifData = byteArrayPool.get(exifSegmentLength, byte[].class);
        try {
            return parseExifWithStreamReader(reader, exifData, exifSegmentLength);
        } finally {
            // Returns the array to the pool even if parsing throws.
            byteArrayPool.put(exifData);
        }
    }

    public final int parseExifWithStreamReader(DataReader parser, byte[] tempByteArray, int exifSegmentLength)
        throws IOException {
        // The whole segment must be read; StreamReader returns a smaller count when the stream
        // ends first.
        final int bytesRead = parser.read(tempByteArray, exifSegmentLength);
        if (bytesRead != exifSegmentLength) {
            Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
            return -1;
        }

        // The length must exceed 6, so at least one byte follows the preamble.
        boolean hasExifPreamble = tempByteArray != null && exifSegmentLength > EXIF_MAGIC.length;
        if (hasExifPreamble) {
            for (int i = 0; i < EXIF_MAGIC.length; ++i) {
                if (tempByteArray[i] != EXIF_MAGIC[i]) {
                    hasExifPreamble = false;
                    break;
                }
            }
        }

        if (hasExifPreamble) {
            // Limits reads to the segment length rather than the pooled array's length.
            RandomAccessReader segmentData = new RandomAccessReader(tempByteArray, exifSegmentLength);

            // The TIFF header after the 6 byte preamble declares the byte order.
            short byteOrderIdentifier = segmentData.getInt16(6);
            final ByteOrder byteOrder;
            if (byteOrderIdentifier == 0x4949) {
                byteOrder = ByteOrder.LITTLE_ENDIAN;
            } else if (byteOrderIdentifier == 0x4D4D) {
                byteOrder = ByteOrder.BIG_ENDIAN;
            } else {
                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                byteOrder = ByteOrder.BIG_ENDIAN;
            }
            // 0x4949 and 0x4D4D read the same in either byte order, so the mark can be read before
            // the order is set; later reads use the new order.
            segmentData.data.order(byteOrder);

            // The IFD offset at byte 10 counts from the TIFF header at 6, e.g. a stored 8 gives
            // 14.
            int firstIfdOffset = segmentData.getInt32(10) + 6;
            short tagCount = segmentData.getInt16(firstIfdOffset);

            // Loop through each 12 byte tag and only read orientation.
            for (int i = 0; i < tagCount; i++) {
                // Entries are 12 bytes each and follow the 2-byte count, e.g. with the IFD at 14
                // the first entry is at 16 and the second at 28.
                int tagOffset = i * 12 + (firstIfdOffset + 2);
                int tagType = segmentData.getInt16(tagOffset);
                if (tagType != 0x0112) {
                    continue;
                }

                // Each entry holds type, format, count and value at +0, +2, +4 and +8.
                short formatCode = segmentData.getInt16(tagOffset + 2);
                if (formatCode < 1 || formatCode > 12) {
                    Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    continue;
                }

                int componentCount = segmentData.getInt32(tagOffset + 4);
                if (componentCount < 0) {
                    Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    continue;
                }

                Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                // formatCode is limited to 1..12 above, so the index is in range. Totals over 4
                // are skipped, e.g. one SHORT gives 1 * 2 = 2. The product is taken as a long so
                // that a huge count cannot wrap round to a small size.
                long byteCount = (long) componentCount * BYTES_PER_FORMAT[formatCode];
                if (byteCount > 4) {
                    Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    continue;
                }

                int tagValueOffset = tagOffset + 8;
                // Rejects value offsets past the segment's end.
                if (tagValueOffset < 0 || tagValueOffset > segmentData.data.remaining()) {
                    Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    continue;
                }

                if (byteCount < 0 || byteCount + tagValueOffset > segmentData.data.remaining()) {
                    Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
                    continue;
                }

                // A LONG or SLONG value fills all four bytes; reading only the first two would
                // give 0 in big-endian order.
                if (formatCode == 4 || formatCode == 9) {
                    return segmentData.getInt32(tagValueOffset);
                }
                // Every other format reads two bytes in the byte order chosen above.
                return segmentData.getInt16(tagValueOffset);
            }

            // No orientation entry among the tags. A count of -1 from an out-of-range read skips
            // the loop entirely.
            return -1;
        } else {
            Log.isLoggable("DfltImageHeaderParser", Log.DEBUG);
            return -1;
        }
    }

    /**
     * Offset-based reads over the segment that do not move the position, so remaining() always
     * equals the segment length.
     */
    public static final class RandomAccessReader {
        public final ByteBuffer data;

        public RandomAccessReader(byte[] bytes, int length) {
            data = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(length);
        }

        public short getInt16(int offset) {
            // Out-of-range reads return -1 rather than throwing, e.g. length 10 and offset 9
            // leaves 1 byte and gives -1.
            return data.remaining() - offset >= 2 ? data.getShort(offset) : (short) -1;
        }

        public int getInt32(int offset) {
            return data.remaining() - offset >= 4 ? data.getInt(offset) : -1;
        }
    }
}
