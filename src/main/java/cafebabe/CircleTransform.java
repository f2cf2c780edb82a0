/*
 * Cuts the centred square out of the source, paints it through a clamped shader as a circle on a
 * new bitmap, and recycles the source, so callers must use only the returned bitmap.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops a loaded picture (e.g. the user's avatar in the centre of the QR code) to the largest
 * centred circle.
 */
public class CircleTransform implements BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null) {
            return null;
        }
        // For a 300x200 source, size is 200, left 50 and top 0, so the radius is 100.
        int size = Math.min(source.getWidth(), source.getHeight());
        int left = (source.getWidth() - size) / 2;
        int top = (source.getHeight() - size) / 2;
        Bitmap square = Bitmap.createBitmap(source, left, top, size, size);
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap circle = Bitmap.createBitmap(size, size, config);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2.0f;
        new Canvas(circle).drawCircle(radius, radius, radius, paint);
        // The square is recycled only when it is a bitmap separate from the source.
        if (square != source) {
            square.recycle();
        }
        if (circle != source) {
            source.recycle();
        }
        return circle;
    }

    @Override
    public String key() {
        return "circle";
    }
}
