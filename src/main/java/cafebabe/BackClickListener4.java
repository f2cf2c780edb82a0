package cafebabe;

import android.app.Activity;

/**
 * The back button of a page, as {@link BackClickListener}: it goes back as the back key does.
 */
public class BackClickListener4 extends BackClickListener {
    public BackClickListener4(Activity activity) {
        super(activity);
    }
}
