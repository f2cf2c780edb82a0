// Stand-in for Glide GifDrawable (not served as a jar): only what this app calls. It draws the first frame its frame
// loader holds.
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import cafebabe.FrameLoader;

/**
 * Only the frame loader's first frame is ever drawn. start merely marks the drawable running,
 * unless it is recycled, and redraws it, whereas Glide's GifDrawable steps through the frames
 * while running.
 */
public class GifDrawable extends Drawable implements Animatable {
    public final GifState state;

    public boolean isRecycled;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    private boolean isRunning;

    public static final class GifState {
        public final FrameLoader frameLoader;

        public GifState(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public GifDrawable(FrameLoader frameLoader) {
        state = new GifState(frameLoader);
    }

    public Bitmap getFirstFrame() {
        return state.frameLoader.firstFrame;
    }

    @Override
    public void start() {
        isRunning = !isRecycled;
        invalidateSelf();
    }

    @Override
    public void stop() {
        isRunning = false;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap frame = getFirstFrame();
        if (!isRecycled && frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
