package cafebabe;

import android.content.res.Resources;

/**
 * The pixel conversion the camera preview uses beside {@link JsonUtils}.
 */
public class ObjectUtils2 {
    /**
     * Density-independent pixels to screen pixels, rounded.
     */
    public static int toPixel(float dp) {
        return JsonUtils.floatToInt(dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
