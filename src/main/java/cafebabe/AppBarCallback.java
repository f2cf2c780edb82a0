package cafebabe;

import android.app.Activity;

/**
 * The app bar of the portal network page: its back button goes back as the back key does (the
 * page then asks before leaving the portal sign-in).
 */
public class AppBarCallback extends AppBarBackListener {
    public AppBarCallback(Activity activity) {
        super(activity);
    }
}
