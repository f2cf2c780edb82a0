package cafebabe;

import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * The image view a loaded picture goes to, held weakly so a pending load does not keep a closed
 * page alive.
 */
public class ImageViewWrapper {
    private final WeakReference<ImageView> viewRef;

    public ImageViewWrapper(ImageView view) {
        this.viewRef = new WeakReference<>(view);
    }

    /**
     * The view, or null once it is gone.
     */
    public ImageView getView() {
        return viewRef.get();
    }
}
