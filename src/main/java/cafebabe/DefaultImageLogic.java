package cafebabe;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image logic of DeviceImageLoader.loadImageByUrl: as AlternateImageLogic, except that the view
 * keeps its current picture while the picture loads (no placeholder is shown).
 */
public class DefaultImageLogic extends AlternateImageLogic {
    @Override
    public void onPrepare(ImageView view, Drawable placeholder) {
        // The current picture stays until the load ends.
    }
}
