/*
 * Builds the host item row view in code and checks three things: name trimming, the switch between
 * the name row and the last-item layout, and toggling its radio button.
 */
package com.huawei.smarthome.homecommon.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class IotHostItemViewTest {
    @Test
    public void inflatesItsRowAndSwitchesBetweenNameAndLastItem() {
        IotHostItemView item = new IotHostItemView(RuntimeEnvironment.getApplication());

        // Leading and trailing spaces are trimmed, and setting a name keeps the last-item layout
        // hidden.
        item.setItemName("  Living room ");
        assertEquals("Living room", item.getItemName());
        assertEquals(View.GONE, item.lastItemLayout.getVisibility());

        // Setting last-item text hides the name view, and the second argument becomes the sub-item
        // text.
        item.setLastItemText("Bedroom", "Floor 2");
        assertEquals(View.GONE, item.itemNameView.getVisibility());
        assertEquals("Floor 2", item.lastSubItemName.getText().toString());

        item.toggle();
        assertTrue(item.radioButton.isChecked());
    }
}
