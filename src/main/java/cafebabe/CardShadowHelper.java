package cafebabe;

import android.graphics.Bitmap;

/**
 * Holds the bitmap the home cards draw as their shadow background. The theme refresh sets it again
 * each time the wallpaper or the night mode changes.
 */
public final class CardShadowHelper {
    private static Bitmap shadowBitmap;

    private CardShadowHelper() {
    }

    /**
     * Replaces the shadow bitmap; with recyclePrevious the one it replaces is recycled.
     */
    public static synchronized void setShadowBitmap(Bitmap bitmap, boolean recyclePrevious) {
        Bitmap previous = shadowBitmap;
        shadowBitmap = bitmap;
        if (recyclePrevious && previous != null && previous != bitmap && !previous.isRecycled()) {
            previous.recycle();
        }
    }
}
