package cafebabe;

import android.app.Activity;

/**
 * The back button of the club page's app bar.
 */
public class ClubAppBarListener extends AppBarListener {
    public ClubAppBarListener(Activity activity) {
        super(activity);
    }
}
