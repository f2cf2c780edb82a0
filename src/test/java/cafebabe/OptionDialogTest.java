/*
 * Checks that dismissing an OptionDialog twice does not throw, and leaves the dialog hidden with
 * its optionList set to null.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class OptionDialogTest {
    @Test
    public void aSecondDismissAfterTheListenerClosedTheDialogDoesNotCrash() {
        // A fully set-up Robolectric activity gives the dialog a window to be shown in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OptionDialog dialog = new OptionDialog(activity, false);
        dialog.show();
        dialog.dismiss();
        // This dismiss finds the dialog already closed and its list already null; the test passes
        // only if it does not throw.
        dialog.dismiss();
        assertFalse(dialog.isShowing());
        assertNull(dialog.optionList);
    }
}
