/*
 * Wraps a Glide GifDrawable as a sized, recyclable resource: initialize readies the first frame,
 * getSize reports memory use, and recycle stops the animation and tears down its frame loader.
 */
package cafebabe;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableResource extends BaseDrawableResource<GifDrawable> implements InitializableResource {
    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    /**
     * prepareToDraw is called on the first-frame bitmap, so it is readied before the drawable is
     * first drawn.
     */
    @Override
    public void initialize() {
        ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
    }

    @Override
    public int getSize() {
        FrameLoader frameLoader = ((GifDrawable) drawable).state.frameLoader;
        // Size is the decoder's byte size plus the first frame's size, for example 40000 + 10000 =
        // 50000 bytes.
        return frameLoader.decoder.getByteSize() + frameLoader.firstFrameSize;
    }

    @Override
    public void recycle() {
        ((GifDrawable) drawable).stop();
        GifDrawable gifDrawable = (GifDrawable) drawable;
        gifDrawable.isRecycled = true;
        FrameLoader frameLoader = gifDrawable.state.frameLoader;
        // Registered callbacks are dropped first, so none stays attached while the loader's frames
        // are released.
        frameLoader.callbacks.clear();
        Bitmap bitmap = frameLoader.firstFrame;
        if (bitmap != null) {
            // The first-frame bitmap goes back to the pool and the reference is nulled, so this
            // loader cannot hand out a pooled bitmap.
            frameLoader.bitmapPool.put(bitmap);
            frameLoader.firstFrame = null;
        }
        frameLoader.isRunning = false;
        FrameLoader.FrameTarget current = frameLoader.current;
        // The current, next and pending targets are each cleared through the request manager and
        // nulled; any of them may be absent.
        if (current != null) {
            frameLoader.requestManager.clear(current);
            frameLoader.current = null;
        }
        FrameLoader.FrameTarget next = frameLoader.next;
        if (next != null) {
            frameLoader.requestManager.clear(next);
            frameLoader.next = null;
        }
        FrameLoader.FrameTarget pendingTarget = frameLoader.pendingTarget;
        if (pendingTarget != null) {
            frameLoader.requestManager.clear(pendingTarget);
            frameLoader.pendingTarget = null;
        }
        // The decoder is cleared last and isCleared marks the loader as finished.
        frameLoader.decoder.clear();
        frameLoader.isCleared = true;
    }

    @Override
    @NonNull
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }
}
