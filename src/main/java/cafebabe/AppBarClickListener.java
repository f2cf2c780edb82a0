package cafebabe;

import android.app.Activity;

/**
 * The app bar of the device-add connect pages: its back button goes back as the back key does
 * (the connect page then asks before quitting an add in progress).
 */
public class AppBarClickListener extends AppBarBackListener {
    public AppBarClickListener(Activity activity) {
        super(activity);
    }
}
