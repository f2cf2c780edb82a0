package cafebabe;

import android.app.Activity;

/**
 * The security guide pages' app bar: its back button goes back, as AppBarBackListener does.
 */
public class GuideAppBarListener extends AppBarBackListener {
    public GuideAppBarListener(Activity activity) {
        super(activity);
    }
}
