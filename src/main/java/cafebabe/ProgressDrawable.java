package cafebabe;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The spinner of an indeterminate progress bar: a ring of dots in the fill colour whose brightest
 * dot goes round as the bar's animation moves the drawable's level.
 */
public class ProgressDrawable extends Drawable {
    private static final int DOT_COUNT = 12;
    private static final int MAX_LEVEL = 10000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private int fillAlpha;

    /**
     * @param resources not used: the spinner needs no resources of its own
     * @param size the width and height of the spinner in pixels
     * @param fillColor the colour of the dots
     */
    public ProgressDrawable(Resources resources, int size, int fillColor) {
        this.size = size;
        paint.setColor(fillColor);
        fillAlpha = paint.getAlpha();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 2.0f;
        float dotRadius = radius / 8.0f;
        float ringRadius = radius - dotRadius;
        int head = (int) ((long) getLevel() * DOT_COUNT / (MAX_LEVEL + 1));
        for (int i = 0; i < DOT_COUNT; i++) {
            // The dot at the head is drawn fully, each one behind it a little fainter.
            int age = (head - i + DOT_COUNT) % DOT_COUNT;
            paint.setAlpha(fillAlpha * (DOT_COUNT - age) / DOT_COUNT);
            double angle = 2 * Math.PI * i / DOT_COUNT - Math.PI / 2;
            canvas.drawCircle(bounds.exactCenterX() + (float) (ringRadius * Math.cos(angle)),
                bounds.exactCenterY() + (float) (ringRadius * Math.sin(angle)), dotRadius, paint);
        }
        paint.setAlpha(fillAlpha);
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        fillAlpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
