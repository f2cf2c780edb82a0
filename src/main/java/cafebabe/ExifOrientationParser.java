/*
 * Glide ImageHeaderParser, needing API 27, that gives only orientation. Both getType methods
 * report UNKNOWN for any input, and getOrientation reads the EXIF orientation tag from the stream
 * with the platform ExifInterface.
 */
package cafebabe;

import android.media.ExifInterface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@RequiresApi(27)
public final class ExifOrientationParser implements ImageHeaderParser {
    @Override // com.bumptech.glide.load.ImageHeaderParser
    @NonNull
    public ImageHeaderParser.ImageType getType(@NonNull InputStream inputStream) throws IOException {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    @NonNull
    public ImageHeaderParser.ImageType getType(@NonNull ByteBuffer byteBuffer) throws IOException {
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @Override // com.bumptech.glide.load.ImageHeaderParser
    public int getOrientation(@NonNull InputStream inputStream, @NonNull ArrayPool arrayPool) throws IOException {
        // A stream with no orientation tag yields 1, the normal orientation, rather than an error.
        int attributeInt = new ExifInterface(inputStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        if (attributeInt == 0) {
            // EXIF value 0 means undefined and is turned into -1, the value Glide uses for an
            // unknown orientation; values 1 to 8 pass through unchanged.
            return -1;
        }
        return attributeInt;
    }
}
