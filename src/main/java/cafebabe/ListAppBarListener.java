package cafebabe;

import android.app.Activity;

/**
 * The back button of the house member list page's app bar.
 */
public class ListAppBarListener extends AppBarListener {
    public ListAppBarListener(Activity activity) {
        super(activity);
    }
}
