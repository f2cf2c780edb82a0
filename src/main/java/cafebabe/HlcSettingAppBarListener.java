package cafebabe;

import android.app.Activity;

/**
 * The back button of the smart centre sub-device setting page's app bar.
 */
public class HlcSettingAppBarListener extends AppBarListener {
    public HlcSettingAppBarListener(Activity activity) {
        super(activity);
    }
}
