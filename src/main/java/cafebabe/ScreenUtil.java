package cafebabe;

import android.content.Context;

/**
 * The screen measures and layout classes under the name some callers use; they are those of
 * ViewLayoutUtil and DeviceLayoutUtils.
 */
public class ScreenUtil extends ViewLayoutUtil {
    /**
     * A foldable screen opened out.
     */
    public static boolean isExpandedLayout(Context context) {
        return isScreenExpanded(context);
    }
}
