package cafebabe;

import android.app.Activity;

/**
 * The back button of a page, as {@link BackClickListener}: it goes back as the back key does.
 */
public class ThirdDeviceOauthBackListener extends BackClickListener {
    public ThirdDeviceOauthBackListener(Activity activity) {
        super(activity);
    }
}
