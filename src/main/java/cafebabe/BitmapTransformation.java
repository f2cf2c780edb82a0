package cafebabe;

import android.graphics.Bitmap;

/**
 * Changes a loaded bitmap before it is cached and shown; key names the change in the cache key.
 */
public interface BitmapTransformation {
    Bitmap transform(Bitmap source);

    String key();
}
