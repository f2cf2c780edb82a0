package cafebabe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.huawei.smarthome.content.speaker.utils.ZxingUtils;

/**
 * A QR code picture of the text, with the logo (when given) drawn in its middle at a fifth of its
 * width; null for an empty text or size.
 */
public final class QrCodeUtils {
    private static final int LOGO_RATIO = 5;

    private QrCodeUtils() {
    }

    public static Bitmap generate(String content, int width, int height, Bitmap logo) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap qr = ZxingUtils.createImage(content, width, height);
        if (logo == null || qr == null) {
            return qr;
        }
        int logoSize = Math.min(width, height) / LOGO_RATIO;
        int left = (width - logoSize) / 2;
        int top = (height - logoSize) / 2;
        Canvas canvas = new Canvas(qr);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSize, top + logoSize), null);
        return qr;
    }
}
