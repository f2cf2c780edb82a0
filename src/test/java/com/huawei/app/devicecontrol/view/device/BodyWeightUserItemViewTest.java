/*
 * Checks that toggling the scale user row flips its checked state and marks or clears the radio
 * view's selection with it.
 */
package com.huawei.app.devicecontrol.view.device;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BodyWeightUserItemViewTest {
    @Test
    public void togglingAScaleUserMovesTheRadioMarkWithTheCheck() {
        BodyWeightUserItemView item = new BodyWeightUserItemView(RuntimeEnvironment.getApplication());

        item.toggle();
        assertTrue(item.isChecked());
        // The radio's selected state follows the check right away, with no separate call.
        assertTrue(item.radio.isSelected());

        // A second toggle undoes both.
        item.toggle();
        assertFalse(item.isChecked());
        assertFalse(item.radio.isSelected());
    }
}
