package cafebabe;

import android.app.Activity;

/**
 * The back button of the about pages' app bar.
 */
public class AboutAppBarListener extends AppBarListener {
    public AboutAppBarListener(Activity activity) {
        super(activity);
    }
}
