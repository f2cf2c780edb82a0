package cafebabe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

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

    /**
     * The bitmap made opaque for sharing: drawn over a white background, so a transparent product
     * picture does not show black in a share card. Null stays null.
     */
    public static Bitmap processBitmap(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(opaque);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0f, 0f, null);
        return opaque;
    }
}
