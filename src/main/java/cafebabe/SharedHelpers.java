package cafebabe;

import android.widget.TextView;

/**
 * The same fixed-sequence helpers as StringUtils2, under the name most callers use.
 */
public class SharedHelpers extends StringUtils2 {
    /**
     * setTextResourceAndTrack under the name some pages use.
     */
    public static void setTextAndAdapt(TextView textView, int resId, TextView directionView) {
        setTextResourceAndTrack(textView, resId, directionView);
    }
}
