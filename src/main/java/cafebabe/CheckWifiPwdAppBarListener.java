package cafebabe;

import android.app.Activity;

/**
 * The back button of the Wi-Fi password check page's app bar.
 */
public class CheckWifiPwdAppBarListener extends AppBarListener {
    public CheckWifiPwdAppBarListener(Activity activity) {
        super(activity);
    }
}
