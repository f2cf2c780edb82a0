package cafebabe;

import android.content.Context;

/**
 * The screen and bar sizes of ScreenUtils, under the name these callers use.
 */
public class StatusBarUtils extends ScreenUtils {
    public static int getStatusBarHeight(Context context) {
        return getStatusBarResHeight(context);
    }
}
