/*
 * Checks that ViewHelper.hsvToRgb gives pure red for a hue of 360, the same as for 0.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ViewHelperTest {
    @Test
    public void aLightReportingHue360IsShownRedLikeHue0() {
        // The array holds hue in degrees, then saturation and value from 0 to 1; at full
        // saturation and value both hues give 255, 0, 0.
        assertEquals(Color.rgb(255, 0, 0), ViewHelper.hsvToRgb(new double[]{360, 1.0d, 1.0d}));
        assertEquals(Color.rgb(255, 0, 0), ViewHelper.hsvToRgb(new double[]{0, 1.0d, 1.0d}));
    }
}
