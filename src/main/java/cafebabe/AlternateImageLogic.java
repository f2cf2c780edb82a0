package cafebabe;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image logic of DeviceImageLoader.loadImageByUrlWithPlaceholder: the view shows the placeholder
 * while the picture loads, then the picture, or the error picture when the load fails.
 */
public class AlternateImageLogic implements ImageTargetCreator.ImageLogic {
    @Override
    public void onPrepare(ImageView view, Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoaded(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @Override
    public void onFailed(ImageView view, Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
