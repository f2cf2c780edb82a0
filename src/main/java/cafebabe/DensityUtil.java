package cafebabe;

import android.content.Context;

/**
 * Converts dp to pixels for pages that name the conversion so; DeviceLayoutUtils does the work.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dipToPx(float dp) {
        return DeviceLayoutUtils.dipToPx(dp);
    }

    public static int dipToPx(Context context, float dp) {
        return DeviceLayoutUtils.dipToPx(context, dp);
    }
}
