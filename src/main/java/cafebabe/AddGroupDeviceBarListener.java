package cafebabe;

import android.app.Activity;

/**
 * The back button of the app bar of the page that adds a group's devices.
 */
public class AddGroupDeviceBarListener extends AppBarListener {
    public AddGroupDeviceBarListener(Activity activity) {
        super(activity);
    }
}
