package cafebabe;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Decodes an ImageDecoder source into a Bitmap; the decoding itself is ImageDecoderResourceDecoder's,
 * which wraps the result with this decoder's bitmap pool.
 */
@RequiresApi(api = Build.VERSION_CODES.P)
public final class ImageDecoderBitmapDecoder extends ImageDecoderResourceDecoder<Bitmap> {
}
