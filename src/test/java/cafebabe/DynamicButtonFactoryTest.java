/*
 * Builds a switch button from DynamicButtonFactory for a characteristic named on and records every
 * value its callback reports. Two clicks are expected to report 0 and then 1.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Buttons of the dynamic device page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DynamicButtonFactoryTest {
    @Test
    public void switchButtonTogglesOnEachClick() {
        CharacteristicInfo info = new CharacteristicInfo();
        info.setCharacteristicName("on");
        BaseControlButton button = new DynamicButtonFactory().createButton(RuntimeEnvironment.getApplication(), "switch", info);
        List<Object> values = new ArrayList<>();
        button.setButtonClickCallback(new BaseControlButton.ButtonClickCallback() {
            @Override
            public void onClick(BaseControlButton baseControlButton) {
            }

            @Override
            public void onValueChange(BaseControlButton baseControlButton, String serviceId,
                                      String characteristicName, Object value) {
                // Only onValueChange records anything; onClick does nothing, so the list holds
                // just the reported values.
                values.add(value);
            }
        });

        button.performClick();
        button.performClick();

        // The list holds boxed Integers compared with equals, so the reported values must be ints
        // 0 and 1, not strings or longs.
        assertEquals(Arrays.asList(0, 1), values);
    }
}
