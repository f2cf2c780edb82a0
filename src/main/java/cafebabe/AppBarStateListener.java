package cafebabe;

import android.app.Activity;

/**
 * The back button of the score page's app bar, as {@link AppBarListener}: it goes back as the back
 * key does.
 */
public class AppBarStateListener extends AppBarListener {
    public AppBarStateListener(Activity activity) {
        super(activity);
    }
}
