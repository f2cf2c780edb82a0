package cafebabe;

import android.app.Activity;

/**
 * The back button of a page's app bar, as {@link AppBarListener}: it goes back as the back key does.
 */
public class SharedPhoneMemberAppBarListener extends AppBarListener {
    public SharedPhoneMemberAppBarListener(Activity activity) {
        super(activity);
    }
}
