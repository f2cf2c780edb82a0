package cafebabe;

import android.graphics.Bitmap;

/**
 * Bitmap sizing under the name some callers use; the scaling is that of {@link BitmapUtils2}.
 */
public class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * The bitmap scaled to the given size in pixels.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        return BitmapUtils2.scaleBitmap(bitmap, (float) newWidth / bitmap.getWidth(),
            (float) newHeight / bitmap.getHeight());
    }
}
