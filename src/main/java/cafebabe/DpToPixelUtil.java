package cafebabe;

import android.content.res.Resources;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * The pixel conversion the camera preview uses beside {@link JsonUtils}.
 */
public class DpToPixelUtil {
    /**
     * Density-independent pixels to screen pixels, rounded.
     */
    public static int toPixel(float dp) {
        return ObjectConvertUtil.floatToInt(dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
