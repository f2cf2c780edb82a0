package cafebabe;

import android.app.Activity;
import android.graphics.Point;

/**
 * Camera settings of a Camera2Preview: the page it runs in and the chosen preview resolution
 * (width, height) that PreviewImageListener passes on with each frame.
 */
public final class CameraConfigHelper {
    public final Activity activity;

    public Point resolution;

    public CameraConfigHelper(Activity activity) {
        this.activity = activity;
    }
}
