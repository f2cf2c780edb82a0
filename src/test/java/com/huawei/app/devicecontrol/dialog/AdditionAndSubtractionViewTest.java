/*
 * Checks that the counter view's plus and minus buttons step the count inside its minimum and
 * maximum, dim the button whose limit is reached to alpha 0.3, and call the listener on each
 * click.
 */
package com.huawei.app.devicecontrol.dialog;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AdditionAndSubtractionViewTest {
    @Test
    public void clicksCountWithinBoundsAndDimTheButtonAtALimit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdditionAndSubtractionView view = new AdditionAndSubtractionView(activity, null);
        List<Integer> reported = new ArrayList<>();
        view.setCountChangedListener(reported::add);
        view.setMinCount(1);
        view.setMaxCount(2);
        view.setCurrentCount(1);

        view.addButton.performClick();
        view.addButton.performClick();
        assertEquals("2", view.countText.getText().toString());
        assertEquals(0.3f, view.addButton.getAlpha(), 0.001f);

        view.subtractButton.performClick();
        view.subtractButton.performClick();
        assertEquals(1, view.currentCount);
        assertEquals(0.3f, view.subtractButton.getAlpha(), 0.001f);
        // There are five reports: one from the setup, then one per click. The clicks at a limit
        // report the unchanged count again, giving 2 after the blocked add and 1 after the blocked
        // subtract.
        assertEquals(List.of(1, 2, 2, 1, 1), reported);
    }
}
