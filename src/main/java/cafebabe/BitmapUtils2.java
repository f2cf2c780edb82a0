/*
 * Static helpers that scale, crop, center-crop to a screen's aspect ratio, overlay and decode
 * Android bitmaps. Some helpers take ownership of their input: getBitmapForScreen recycles the
 * source when the crop is a different object, and drawCenteredOverlay recycles its base, so
 * callers must switch to the returned bitmap. centerCropForScreen feeds getBitmapForScreen, which
 * relies on cropBitmap's bounds checks, and scaleToWidth feeds scaleBitmap. decodeSampledBitmap
 * reads the image bounds first to pick a power-of-two sample size before the real decode.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import java.util.Objects;

public class BitmapUtils2 {
    public static volatile Bitmap cachedBitmap;
    public static volatile Bitmap cachedBitmapAlt;

    /**
     * Scales the whole bitmap through a matrix with filtering on, and a null input gives null. The
     * source is not recycled here.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        if (bitmap == null) {
            return null;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeigh = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeigh, matrix, true);
    }

    /**
     * Usable means non-null and not yet recycled; isValid simply forwards to this check.
     */
    public static boolean isAvailable(Bitmap bitmap) {
        return (bitmap == null || bitmap.isRecycled()) ? false : true;
    }

    public static boolean isValid(Bitmap bitmap) {
        return isAvailable(bitmap);
    }

    /**
     * Copies the rect region out of the bitmap without scaling. A null rect returns the source
     * itself, while a region that runs past the right or bottom edge logs a warning and returns
     * null.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, Rect rect) {
        if (bitmap == null) {
            AppLogger.warnLog(true, "jd2", "cropTransBitmap == null!");
            return null;
        } else if (rect == null) {
            AppLogger.warnLog(true, "jd2", "rect == null!");
            return bitmap;
        } else {
            int left = rect.left;
            int top = rect.top;
            int width = rect.width();
            int height = rect.height();
            if (left + width > bitmap.getWidth()) {
                AppLogger.warnLog(true, "jd2", "left width must be <= bitmap.width()");
                return null;
            } else if (top + height > bitmap.getHeight()) {
                AppLogger.warnLog(true, "jd2", "top must be <= bitmap.height()");
                return null;
            } else {
                return Bitmap.createBitmap(bitmap, left, top, width, height, (Matrix) null, false);
            }
        }
    }

    /**
     * Crops the largest centered region whose aspect ratio matches the screen, keeping whole the
     * axis with the smaller bitmap-to-screen ratio. Example: a 1000x1000 bitmap on a 1080x1920
     * screen gives ratios of about 0.926 and 0.521, so the full height is kept and the width
     * becomes 1080*0.521=562.5, cropping x 218..781.
     */
    public static Bitmap getBitmapForScreen(Bitmap bitmap, DisplayMetrics displayMetrics) {
        if (bitmap == null) {
            AppLogger.warnLog(true, "jd2", " getBitmapForScreen bitmap is null");
            return null;
        }
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Without display metrics the screen counts as 1x1, so the crop becomes the centered
            // square: a 400x300 bitmap keeps x 50..350.
            int screenWidth = displayMetrics != null ? displayMetrics.widthPixels : 1;
            int screenHeight = displayMetrics != null ? displayMetrics.heightPixels : 1;
            float widthRatio = ((float) width) / ((float) screenWidth);
            float heightRatio = ((float) height) / ((float) screenHeight);
            Rect rect = new Rect();
            if (widthRatio < heightRatio) {
                rect.left = 0;
                float scaledHeight = ((float) screenHeight) * widthRatio;
                rect.top = (int) ((((float) height) - scaledHeight) / 2.0f);
                rect.right = width;
                rect.bottom = (int) ((((float) height) + scaledHeight) / 2.0f);
            } else {
                float scaledWidth = ((float) screenWidth) * heightRatio;
                rect.left = (int) ((((float) width) - scaledWidth) / 2.0f);
                rect.top = 0;
                rect.right = (int) ((((float) width) + scaledWidth) / 2.0f);
                rect.bottom = height;
            }
            Bitmap croppedBitmap = cropBitmap(bitmap, rect);
            // The source is recycled whenever the crop is a different object, including when
            // cropBitmap returned null, so only the return value may be used afterwards.
            if (!Objects.equals(croppedBitmap, bitmap) && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return croppedBitmap;
        } catch (IllegalArgumentException | ArithmeticException unused) {
            return bitmap;
        }
    }

    /**
     * {@link #getBitmapForScreen} for a screen of the given size in pixels.
     */
    public static Bitmap centerCropForScreen(Bitmap bitmap, Point screenSize) {
        // A null size leaves the metrics null, which getBitmapForScreen reads as a 1x1 screen and
        // so turns into a square crop.
        DisplayMetrics displayMetrics = null;
        if (screenSize != null) {
            displayMetrics = new DisplayMetrics();
            displayMetrics.widthPixels = screenSize.x;
            displayMetrics.heightPixels = screenSize.y;
        }
        return getBitmapForScreen(bitmap, displayMetrics);
    }

    /**
     * Scales uniformly so the width becomes targetWidth, because the y factor also reduces to
     * targetWidth/width: 200x100 with target 50 uses 0.25 on both axes and gives 50x25. A null
     * bitmap, a non-positive target or an empty bitmap returns the input.
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, float targetWidth) {
        if (bitmap == null || targetWidth <= 0.0f) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return (width <= 0 || height <= 0) ? bitmap : scaleBitmap(bitmap, targetWidth / ((float) width), ((targetWidth / ((float) width)) * ((float) height)) / ((float) height));
    }

    public static Bitmap drawCenteredOverlay(Bitmap bitmap, Bitmap overlay) {
        if (bitmap == null || bitmap.isRecycled() || overlay == null || overlay.isRecycled()) {
            return null;
        }
        // Drawing goes onto a mutable ARGB_8888 copy because the input is recycled at the end, so
        // only the copy survives.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        int width = copy.getWidth();
        // overlay covers 80% of the base width, centered
        int overlaySize = Float.valueOf(((float) copy.getWidth()) * 0.8f).intValue();
        // The destination square uses the width-based offset on both axes: a base width of 100
        // gives overlaySize 80, offset 10 and rect 10,10,90,90. The source rect also uses the
        // overlay's width for both of its sides.
        int offset = (width - overlaySize) / 2;
        int end = overlaySize + offset;
        Rect rect = new Rect(offset, offset, end, end);
        canvas.drawBitmap(overlay, new Rect(0, 0, overlay.getWidth(), overlay.getWidth()), rect, null);
        bitmap.recycle();
        return copy;
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static boolean isDrawableValid(BitmapDrawable bitmapDrawable) {
        if (bitmapDrawable == null) {
            return false;
        }
        return isAvailable(bitmapDrawable.getBitmap());
    }

    @Nullable
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight, boolean extractThumbnail) {
        if (path == null || reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        if (!(reqWidth <= 0 || reqHeight <= 0)) {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            // The bounds-only pass fills outWidth and outHeight without allocating pixels. The
            // loop doubles sampleSize while the halved size still meets the request: 4000x3000
            // with a 1000x750 request goes 1→2→4 and stops at 500<1000, so the decode comes out at
            // 1000x750.
            BitmapFactory.decodeFile(path, boundsOptions);
            int outWidth = boundsOptions.outWidth;
            int outHeight = boundsOptions.outHeight;
            while ((outWidth / 2) / sampleSize >= reqWidth && (outHeight / 2) / sampleSize >= reqHeight) {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        return extractThumbnail ? ThumbnailUtils.extractThumbnail(decodeFile, reqWidth, reqHeight, 2) : decodeFile;
    }
}
