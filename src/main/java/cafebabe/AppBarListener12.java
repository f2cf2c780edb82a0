package cafebabe;

import android.app.Activity;

/**
 * The back button of a page's app bar, as {@link AppBarListener}: it goes back as the back key does.
 */
public class AppBarListener12 extends AppBarListener {
    public AppBarListener12(Activity activity) {
        super(activity);
    }
}
