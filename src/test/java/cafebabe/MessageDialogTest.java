/*
 * Checks that MessageDialog shows the title text set before show and that clicking OK dismisses
 * it.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class MessageDialogTest {
    @Test
    public void theFilterPagesSetTheTextsBeforeShowingAndOkDismisses() {
        // setup drives the activity through to resumed, so the dialog has a window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog dialog = new MessageDialog(activity, false);
        dialog.titleView.setText("reset");
        dialog.okButton.setText("ok");
        dialog.show();
        assertEquals("reset", dialog.titleView.getText().toString());
        // performClick runs the click listener synchronously, so isShowing can be checked right
        // afterwards.
        dialog.okButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
