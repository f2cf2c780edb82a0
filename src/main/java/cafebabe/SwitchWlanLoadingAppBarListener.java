package cafebabe;

import android.app.Activity;

/**
 * The back button of the page's app bar, under the name the page uses: it goes back as the system
 * back key does.
 */
public class SwitchWlanLoadingAppBarListener extends AppBarListener {
    public SwitchWlanLoadingAppBarListener(Activity activity) {
        super(activity);
    }
}
