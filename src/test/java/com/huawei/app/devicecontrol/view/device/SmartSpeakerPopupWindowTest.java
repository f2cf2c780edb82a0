/*
 * Checks that the speaker popup with empty labels takes its 141 dp minimum width. It also checks
 * that the label width measure returns the paint width of a visible label's text, and 0 for empty
 * or hidden labels.
 */
package com.huawei.app.devicecontrol.view.device;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class SmartSpeakerPopupWindowTest {
    @Test
    public void popupWithEmptyLabelsTakesTheMinimumWidth() {
        Application app = RuntimeEnvironment.getApplication();
        SmartSpeakerPopupWindow popup = new SmartSpeakerPopupWindow(app);

        assertNotNull(popup.deviceSettingItem);
        assertNotNull(popup.removeDeviceItem);
        // The 141 dp minimum is converted to pixels for the test screen and rounded, since the
        // popup width must match it.
        int minWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 141,
                app.getResources().getDisplayMetrics()));
        assertEquals(minWidth, popup.getWidth());
        int labelId = com.huawei.smarthome.devicecontrol.R.id.tv_speaker_device_setting;
        assertEquals(0, Math.round(popup.getTextWidth(labelId)));
        TextView label = popup.contentView.findViewById(labelId);
        label.setText("Device settings");
        float textWidth = label.getPaint().measureText("Device settings");
        assertTrue(textWidth > 0);
        // With text set, the measure equals the label paint's width of that text.
        assertEquals(textWidth, popup.getTextWidth(labelId), 0f);
        label.setVisibility(View.GONE);
        // A hidden label counts as 0 wide even with text.
        assertEquals(0f, popup.getTextWidth(labelId), 0f);
    }
}
