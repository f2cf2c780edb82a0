package cafebabe;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission check of the local album's camera button.
 */
public class FileUtils {
    private FileUtils() {
    }

    /**
     * Whether the app holds the camera permission (false without an app context).
     */
    public static boolean hasCameraPermission() {
        Context context = AppContextHelper.getAppContext();
        return context != null
            && context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
