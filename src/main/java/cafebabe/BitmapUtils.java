package cafebabe;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers under the name some callers use; scaling and overlays are those of BitmapUtils2.
 */
public class BitmapUtils extends BitmapUtils2 {
    public static Bitmap drawCenteredBitmap(Bitmap background, Bitmap overlay) {
        return drawCenteredOverlay(background, overlay);
    }

    /**
     * The bitmap as PNG in Base64 without line breaks, or "" for a missing or recycled bitmap.
     */
    public static String toBase64(Bitmap bitmap) {
        if (!isAvailable(bitmap)) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
