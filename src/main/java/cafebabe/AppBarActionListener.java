package cafebabe;

import android.app.Activity;

/**
 * The app bar of the service (ability) pages: its back button goes back as the back key does.
 */
public class AppBarActionListener extends AppBarBackListener {
    public AppBarActionListener(Activity activity) {
        super(activity);
    }
}
