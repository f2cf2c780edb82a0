package cafebabe;

import android.content.Context;
import android.view.Window;

/**
 * The layout helpers of {@link DeviceLayoutUtils} (pad checks, dp conversion) under the name the
 * security-control dialogs use, with their dialog window sizing.
 */
public class PadDeviceChecker extends DeviceLayoutUtils {
    private static final int DIALOG_LAYOUT = 2;

    public static int dpToPx(Context context, float dp) {
        return dpToPxWithContext(context, dp);
    }

    /**
     * Sizes and places a dialog window the way the app's other dialogs are.
     */
    public static void updateDialogWindow(Window window, Context context) {
        setWindowLayout(window, context, DIALOG_LAYOUT);
    }

    public static void applyDialogWindowStyle(Window window, Context context) {
        setWindowLayout(window, context, DIALOG_LAYOUT);
    }
}
