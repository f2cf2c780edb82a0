package cafebabe;

import android.content.Context;

/**
 * dp/px conversions under the name the lottery and room pages use; DeviceLayoutUtils and PadLayoutUtil do the work.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dipToPx(Context context, float dp) {
        return DeviceLayoutUtils.dipToPx(context, dp);
    }

    public static int pxToDp(Context context, int px) {
        return PadLayoutUtil.pxToDp(context, px);
    }
}
