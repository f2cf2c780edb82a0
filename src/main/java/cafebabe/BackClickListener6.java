package cafebabe;

import android.app.Activity;

/**
 * The back button of a page, as {@link BackClickListener}: it goes back as the back key does.
 */
public class BackClickListener6 extends BackClickListener {
    public BackClickListener6(Activity activity) {
        super(activity);
    }
}
