package cafebabe;

import android.app.Activity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows a page in the right half of a landscape pad screen (the FAQ and feedback pages opened
 * beside a device page). Called before super.onCreate.
 */
public class HalfScreenHelper {
    /**
     * Gives the page the app's theme and a window that fills the right half of the screen.
     *
     * @param activity the page being created
     */
    public void apply(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.setTheme(activity.getApplicationInfo().theme);
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowUtils.getRealScreenWidth(activity) / 2;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.END;
        window.setAttributes(params);
    }
}
