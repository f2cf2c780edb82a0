package cafebabe;

import android.app.Activity;

/**
 * The back button of a page's app bar, as {@link AppBarListener}: it goes back as the back key does.
 */
public class TransferDeviceAppBarListener extends AppBarListener {
    public TransferDeviceAppBarListener(Activity activity) {
        super(activity);
    }
}
