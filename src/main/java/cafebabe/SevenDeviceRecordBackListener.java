package cafebabe;

import android.app.Activity;

/**
 * The back button of a page, as {@link BackClickListener}: it goes back as the back key does.
 */
public class SevenDeviceRecordBackListener extends BackClickListener {
    public SevenDeviceRecordBackListener(Activity activity) {
        super(activity);
    }
}
