/*
 * Before each draw pass, copies what lies behind a BlurView into its blur bitmap and blurs it. The
 * decor view is drawn into the view's blurring canvas, scaled down to the bitmap's size and
 * shifted so that the view's own area lands at the bitmap origin. The result then goes through
 * BlurView.blur, and the view is invalidated when needed. The view's rendering flag and the static
 * BlurView.renderingCount are raised only while the decor is being drawn.
 */
package com.huawei.hiscenario;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.wisescenario.view.blur.BlurView;

public class BlurPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BlurView blurView;
    public BlurPreDrawListener(final BlurView blurViewParam) {
        this.blurView = blurViewParam;
    }

    @Override
    public boolean onPreDraw() {
        // Skip while the decor view is being drawn into the blur canvas.
        if (BlurView.isRendering(blurView)) {
            // Returning true lets the frame go on; the pre-draw that decor.draw itself triggers is
            // ignored, so the view never renders into its own source.
            return true;
        }

        final int[] locations = new int[2];
        // prepare may swap in a new blurred bitmap, so the current reference is kept first to
        // detect that change.
        Bitmap oldBmp = BlurView.getBlurredBitmap(blurView);
        final View decor = BlurView.getDecorView(blurView);
        if (decor == null || !blurView.isShown() || !BlurView.prepare(blurView)) {
            return true;
        }
        //noinspection ConstantConditions
        boolean redrawBitmap = BlurView.getBlurredBitmap(blurView) !=
                oldBmp;
        FindBugs.unused(redrawBitmap);
        decor.getLocationInWindow(locations);
        // Offset of this view relative to the decor view
        int offsetX = -locations[0];
        int offsetY = -locations[1];

        blurView.getLocationInWindow(locations);
        offsetX += locations[0];
        offsetY += locations[1];

        // Erasing the content with transparent color.
        BlurView.getBitmapToBlur(blurView).eraseColor(BlurView.getOverlayColor(blurView) & 0xffffff);

        final int saveCount = BlurView.getBlurringCanvas(blurView).save();
        FindBugs.unused(saveCount);
        BlurView.setRendering(blurView, true);
        BlurView.renderingCount++;
        try {
            // This maps view pixels onto the smaller bitmap; a 1080-pixel-wide view and a
            // 270-pixel-wide bitmap give an x scale of 0.25.
            BlurView.getBlurringCanvas(blurView)
                .scale(1.0f * BlurView.getBitmapToBlur(blurView).getWidth()
                        / blurView.getWidth(),
                        1.0f * BlurView.getBitmapToBlur(blurView).getHeight()
                                / blurView.getHeight());
            BlurView.getBlurringCanvas(blurView).translate(-offsetX, -offsetY);
            if (decor.getBackground() != null) {
                decor.getBackground().draw(BlurView.getBlurringCanvas(blurView));
            }
            decor.draw(BlurView.getBlurringCanvas(blurView));
        } finally {
            // Runs even if drawing throws, so the flag, the count and the canvas state always
            // return to how they were before.
            BlurView.setRendering(blurView,false);
            BlurView.renderingCount--;
            BlurView.getBlurringCanvas(blurView).restoreToCount(saveCount);
        }

        BlurView.blur(blurView, BlurView.getBitmapToBlur(blurView), BlurView.getBlurredBitmap(blurView));
        if (redrawBitmap || BlurView.shouldInvalidate(blurView)) {
            blurView.invalidate();
        }
        return true;
    }
}
