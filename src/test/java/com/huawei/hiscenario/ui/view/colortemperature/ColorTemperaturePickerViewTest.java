/*
 * Checks that after setTemperatureRange(8000, 2700, 9000, 100) both the picker's getTemperature
 * and its inner temperatureView field hold 8000.
 */
package com.huawei.hiscenario.ui.view.colortemperature;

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
public class ColorTemperaturePickerViewTest {
    @Test
    public void theRingShowsAValueThatOnlyTheNewRangeHolds() {
        ColorTemperaturePickerView view =
            new ColorTemperaturePickerView(Robolectric.buildActivity(Activity.class).setup().get());
        view.setTemperatureRange(8000, 2700, 9000, 100);
        assertEquals(8000, view.getTemperature());
        assertEquals(8000, view.temperatureView.temperature);
    }
}
