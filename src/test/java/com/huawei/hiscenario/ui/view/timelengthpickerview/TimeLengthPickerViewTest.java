/*
 * Checks that after setTime(1, 30), TimeLengthPickerView shows 30 on its minute picker and also
 * returns 30 from getMinute, so the shown and reported minute agree.
 */
package com.huawei.hiscenario.ui.view.timelengthpickerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class TimeLengthPickerViewTest {
    @Test
    public void aSetDurationShowsTheMinuteThatIsKept() {
        TimeLengthPickerView view = new TimeLengthPickerView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setTime(1, 30);
        assertEquals(30, view.minutePicker.getValue());
        assertEquals(30, view.getMinute());
    }
}
