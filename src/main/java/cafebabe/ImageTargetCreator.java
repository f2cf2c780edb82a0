package cafebabe;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Makes the Picasso target of an image load into a view: each step of the load (placeholder,
 * picture, error picture) is handed to the logic together with the view, if the view is still
 * there. DeviceImageLoader creates the target on the UI thread when the load starts.
 */
public class ImageTargetCreator {
    /**
     * What a load does to its view at each step.
     */
    public interface ImageLogic {
        void onPrepare(ImageView view, Drawable placeholder);

        void onLoaded(ImageView view, Bitmap bitmap);

        void onFailed(ImageView view, Drawable errorDrawable);
    }

    private final ImageLogic logic;

    private final ImageViewWrapper wrapper;

    public ImageTargetCreator(ImageLogic logic, ImageViewWrapper wrapper) {
        this.logic = logic;
        this.wrapper = wrapper;
    }

    public PicassoImageTarget create() {
        return new PicassoImageTarget() {
            @Override
            public void onBitmapFailed(Exception exc, Drawable drawable) {
                ImageView view = getView();
                if (view != null) {
                    logic.onFailed(view, drawable);
                }
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                ImageView view = getView();
                if (view != null) {
                    logic.onLoaded(view, bitmap);
                }
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
                ImageView view = getView();
                if (view != null) {
                    logic.onPrepare(view, drawable);
                }
            }
        };
    }

    private ImageView getView() {
        return logic == null || wrapper == null ? null : wrapper.getView();
    }
}
