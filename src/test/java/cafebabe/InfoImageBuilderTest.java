/*
 * Checks that InfoImageBuilder.setInfoImage returns the builder itself and stores the image id and
 * the style's integer value in extras. When the style is null, IMAGE's value is stored instead.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;


import com.huawei.hicarsdk.constant.ConstantEx$InfoImageStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class InfoImageBuilderTest {
    @Test
    public void theInfoImageIsStoredWithItsStyleAndAMissingStyleFallsBackToImage() {
        InfoImageBuilder card = new InfoImageBuilder(RuntimeEnvironment.getApplication(), 3, 1) {
        };
        assertSame(card, card.setInfoImage(42, ConstantEx$InfoImageStyle.ICON));
        assertEquals(42, card.extras.getInt("infoImageId"));
        // The default of −1 makes a missing key fail the check instead of reading as 0.
        assertEquals(ConstantEx$InfoImageStyle.ICON.getValue(), card.extras.getInt("infoImageStyle", -1));

        // A second call overwrites both keys in the same extras.
        card.setInfoImage(7, null);
        assertEquals(7, card.extras.getInt("infoImageId"));
        assertEquals(ConstantEx$InfoImageStyle.IMAGE.getValue(), card.extras.getInt("infoImageStyle", -1));
    }
}
