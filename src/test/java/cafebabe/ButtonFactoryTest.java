/*
 * Checks, under Robolectric with the app's own Application class, that the button factory builds a
 * control button for the "timer" service from a freshly constructed characteristic info with no
 * name set. It also checks that the button reports type 242.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.huawei.app.devicecontrol.view.dynamicview.BaseControlButton;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Buttons of the socket page's profile services.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ButtonFactoryTest {
    @Test
    public void timerCharacteristicWithoutNameGetsTheTimerButton() {
        CharacteristicInfo info = new CharacteristicInfo();

        BaseControlButton button = new ButtonFactory().createButton(RuntimeEnvironment.getApplication(), "timer", info);

        assertNotNull(button);
        assertEquals(242, button.getType());
    }
}
