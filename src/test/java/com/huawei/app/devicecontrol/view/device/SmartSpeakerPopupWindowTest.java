package com.huawei.app.devicecontrol.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartSpeakerPopupWindowTest {
    @Test
    public void popupWithEmptyLabelsTakesTheMinimumWidth() {
        Application app = RuntimeEnvironment.getApplication();
        SmartSpeakerPopupWindow popup = new SmartSpeakerPopupWindow(app);

        assertNotNull(popup.deviceSettingItem);
        assertNotNull(popup.removeDeviceItem);
        int minWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 141,
                app.getResources().getDisplayMetrics()));
        assertEquals(minWidth, popup.getWidth());
        assertEquals(0, Math.round(popup.getTextWidth(
                com.huawei.smarthome.devicecontrol.R.id.tv_speaker_device_setting)));
    }
}
