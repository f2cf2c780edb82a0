package cafebabe;

import android.app.Activity;

/**
 * The back button of the language page's app bar.
 */
public class ChangeLanguageAppBarListener extends AppBarListener {
    public ChangeLanguageAppBarListener(Activity activity) {
        super(activity);
    }
}
