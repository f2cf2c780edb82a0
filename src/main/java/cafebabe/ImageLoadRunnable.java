package cafebabe;

import android.widget.ImageView;

/**
 * Loads an image url into a view; posted to the UI thread by lists that bind off it.
 */
public class ImageLoadRunnable implements Runnable {
    public final ImageView view;

    public final String url;

    public final int placeholderResId;

    public final int errorResId;

    public ImageLoadRunnable(ImageView view, String url, int placeholderResId, int errorResId) {
        this.view = view;
        this.url = url;
        this.placeholderResId = placeholderResId;
        this.errorResId = errorResId;
    }

    @Override
    public void run() {
        ImageLoader.loadImage(view, url, placeholderResId, errorResId);
    }
}
