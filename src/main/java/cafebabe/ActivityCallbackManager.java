package cafebabe;

import android.app.Activity;

/**
 * Status bar styling of the pages under the name most callers use; the styling is that of
 * StatusBarHelper. The boolean of each call asks for dark status bar icons (a light page).
 */
public class ActivityCallbackManager extends StatusBarHelper {
    private static final ActivityCallbackManager INSTANCE = new ActivityCallbackManager();

    public static ActivityCallbackManager getInstance() {
        return INSTANCE;
    }

    public void register(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void addActivity(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void applyTranslucent(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void applyDisplayMode(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void setLightStatusBar(Activity activity, boolean isLight) {
        setup(activity, isLight);
    }

    public void setStatusBarTextDark(Activity activity, boolean isDarkText) {
        setup(activity, isDarkText);
    }

    public void setStatusBarDark(Activity activity, boolean isDarkText) {
        setup(activity, isDarkText);
    }
}
