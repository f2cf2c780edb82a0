/*
 * Checks that choosing a value of the multi-value button before its names are set does not throw,
 * and that the name shows once names arrive.
 */
package com.huawei.app.devicecontrol.view.device;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.SmartHomeApp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceControlButtonNewTest {
    @Test
    public void valueChosenBeforeTheNamesArriveDoesNotCrash() {
        DeviceControlButtonNew<Integer> button = new DeviceControlButtonNew<>(RuntimeEnvironment.getApplication());
        button.buttonType = 2;
        button.setMultiValues(Arrays.asList(10, 20));

        button.setMultiValue(20);
        button.setMultiNames(Arrays.asList("low", "high"));
        // Value 20 sits at index 1 of the values, so the name at index 1, high, is shown.
        button.setMultiValue(20);

        assertEquals("high", button.value.getText().toString());
    }
}
