package cafebabe;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Sets a loaded bitmap as a view's background on the view's own thread (the drawable takes the
 * bitmap's own size, which the caller also passes).
 */
public class ImageViewPostRunnable implements Runnable {
    public final View view;
    public final Bitmap bitmap;

    public ImageViewPostRunnable(View view, int width, int height, Bitmap bitmap) {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (view == null || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
