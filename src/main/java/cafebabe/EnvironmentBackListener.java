package cafebabe;

import android.app.Activity;

/**
 * The back button of the environment settings page's app bar.
 */
public class EnvironmentBackListener extends AppBarListener {
    public EnvironmentBackListener(Activity activity) {
        super(activity);
    }
}
