package cafebabe;

import android.content.Context;
import android.view.View;

/**
 * Layout checks and button margins of the about and settings pages; the screen classes are those
 * of DeviceLayoutUtils.
 */
public class ViewLayoutUtil extends DeviceLayoutUtils {
    public static boolean isTabletLayout(Context context) {
        return isPadLayout(context);
    }

    /**
     * A pad window of 600 dp or more, held upright or on its side.
     */
    public static boolean isVerticalLandscape(Context context) {
        return isPadLayout(context);
    }

    /**
     * Sets the start and end margins of the button in dp.
     */
    public static void setButtonMargins(View button, int startDp, int endDp) {
        setStartMargin(button, startDp, true);
        setEndMargin(button, endDp, true);
    }

    public static void updateButtonMargin(View button, int startDp, int endDp) {
        setButtonMargins(button, startDp, endDp);
    }
}
