/*
 * Collects chart drawing helpers: fling velocity and density setup, text measuring, angle and
 * rotation maths, drawing a drawable centred on a point, and number rounding. Several methods
 * write into shared static Rect and FontMetrics objects, so whatever they hold lasts only until
 * the next call. dpToPx scales only after initFlingVelocity has been called with a non-null
 * Context.
 */
package cafebabe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ViewUtils {
    public static Rect drawBounds = new Rect();
    /**
     * The float whose raw bits are 1, the smallest positive float, equal to Float.MIN_VALUE.
     */
    public static final float epsilon = Float.intBitsToFloat(1);
    public static AxisValueFormatter sharedPool = new FloatFormatter(1);
    public static Rect tempRect = new Rect();
    public static Paint.FontMetrics tempFontMetrics = new Paint.FontMetrics();
    public static Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    public static Rect textBounds = new Rect();
    public static Rect textBoundsRect = new Rect();
    public static int minFlingVelocity = 50;
    public static int maxFlingVelocity = 8000;
    public static DisplayMetrics displayMetrics = null;

    static {
        Double.longBitsToDouble(1L);
    }

    /**
     * With a Context, the velocities are scaled for that display and displayMetrics is stored.
     * With null, the unscaled ViewConfiguration values are used and displayMetrics is left as it
     * was.
     */
    public static void initFlingVelocity(Context context) {
        if (context == null) {
            minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            maxFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
            return;
        }
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @SuppressLint({"NewApi"})
    public static void postInvalidate(View view) {
        view.postInvalidateOnAnimation();
    }

    /**
     * Until displayMetrics is set, dp is returned unchanged; at density 3.0, 4 dp gives 12 px.
     */
    public static float dpToPx(float dp) {
        DisplayMetrics metrics = displayMetrics;
        return metrics == null ? dp : dp * metrics.density;
    }

    /**
     * Maps any angle into [0, 360), so -30 becomes 330 and 725 becomes 5. The loop adds 360 once
     * per pass, so a large negative angle takes many passes.
     */
    public static float normalizeAngle(float angle) {
        float normalized = angle;
        while (normalized < 0.0f) {
            normalized += 360.0f;
        }
        return normalized % 360.0f;
    }

    public static int sdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns the height of the tight bounds around the glyphs of text, not the font's line
     * height; fontHeight gives the line height.
     */
    public static int textHeight(Paint paint, String text) {
        Rect rect = textBoundsRect;
        rect.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    /**
     * Fills metrics from paint and returns descent - ascent. Because ascent is negative, this is
     * the full line height.
     */
    public static float fontHeight(Paint paint, Paint.FontMetrics metrics) {
        paint.getFontMetrics(metrics);
        return metrics.descent - metrics.ascent;
    }

    public static SizeF measureTextSize(Paint paint, String text) {
        SizeF size = SizeF.of(0.0f, 0.0f);
        Rect rect = textBounds;
        rect.set(0, 0, 0, 0);
        paint.getTextBounds(text, 0, text.length(), rect);
        size.width = rect.width();
        size.height = rect.height();
        return size;
    }

    public static int measureTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /**
     * Returns the size of the box that encloses a width by height rectangle rotated by degrees;
     * 0.017453292 is pi/180. A 10 by 20 box at 90 degrees gives about 20 by 10, and at 45 degrees
     * about 21.2 by 21.2.
     */
    public static SizeF rotatedBounds(float width, float height, float degrees) {
        double radians = degrees * 0.017453292f;
        float widthCos = Math.abs(((float) Math.cos(radians)) * width);
        float heightSin = Math.abs(height * ((float) Math.sin(radians)));
        float widthSin = Math.abs(width * ((float) Math.sin(radians)));
        float heightCos = Math.abs(height * ((float) Math.cos(radians)));
        return SizeF.of(widthCos + heightSin, widthSin + heightCos);
    }

    /**
     * Draws drawable with its top-left corner at (x - width/2, y - height/2) by translating the
     * canvas, so a drawable 40 wide at x 100 starts at 80. The bounds keep their current left and
     * top but take the new size, and the canvas is restored to its saved state afterwards.
     */
    public static void drawCentered(Canvas canvas, Drawable drawable, int x, int y, int width, int height) {
        PointF2 point = PointF2.POOL.obtain();
        point.x = x - (width / 2);
        point.y = y - (height / 2);
        drawable.copyBounds(drawBounds);
        Rect rect = drawBounds;
        int left = rect.left;
        int top = rect.top;
        drawable.setBounds(left, top, left + width, top + height);
        int save = canvas.save();
        canvas.translate(point.x, point.y);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    /**
     * Writes into result the point at radius from center in the direction of angle degrees. 0
     * degrees points along +x and 90 along +y, so center (0,0), radius 10 and angle 90 give about
     * (0,10).
     */
    public static void pointOnCircle(PointF2 center, float radius, float angle, PointF2 result) {
        double centerX = center.x;
        double distance = radius;
        double degrees = angle;
        result.x = (float) ((Math.cos(Math.toRadians(degrees)) * distance) + centerX);
        result.y = (float) ((Math.sin(Math.toRadians(degrees)) * distance) + center.y);
    }

    /**
     * Returns 0 for zero, NaN and infinities. Otherwise it scales by 10^(1 - ceil(log10 |value|))
     * and rounds. For 1234, ceil(3.09) is 4, the scale is 0.001 and round(1.234) is 1, giving
     * 1000. For 0.0456 the scale is 100 and round(4.56) is 5, giving about 0.05. For 100, log10 is
     * exactly 2, so the scale is 0.1 and the result stays 100.
     */
    public static float roundSignificant(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value) || value == 0.0d) {
            return 0.0f;
        }
        float magnitude = (float) Math.pow(10.0d, 1 - ((int) ((float) Math.ceil((float) Math.log10(value < 0.0d ? -value : value)))));
        return ((float) Math.round(value * magnitude)) / magnitude;
    }

    /**
     * Returns the next larger double. Adding 0.0 turns -0.0 into +0.0, whose next value is
     * Double.MIN_VALUE. The raw bits then move by one: up for non-negative values, and down for
     * negative ones, where a smaller bit pattern means a value nearer zero. 1.0 gives
     * 1.0000000000000002, and positive infinity is returned as it is.
     */
    public static double nextUp(double value) {
        if (value == Double.POSITIVE_INFINITY) {
            return value;
        }
        double shifted = 0.0d + value;
        return Double.longBitsToDouble(Double.doubleToRawLongBits(shifted) + (shifted >= 0.0d ? 1L : -1L));
    }
}
