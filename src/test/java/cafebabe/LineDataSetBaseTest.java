/*
 * Checks that LineDataSetBase.setLineWidth clamps its dp argument to the range 0 to 10 before
 * converting it to pixels, and that the default line spacing is 0.5 dp in pixels.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class LineDataSetBaseTest {
    @Test
    public void lineWidthIsClampedToZeroToTenDpBeforeItBecomesPixels() {
        LineDataSetBase set = new LineDataSetBase(new ArrayList<>(), "power") {
        };
        set.setLineWidth(4f);
        // The delta allows for float rounding in the dp conversion; 0 is compared exactly.
        assertEquals(ViewUtils.dpToPx(4f), set.getLineWidth(), 1e-4f);
        // 12 dp is above the cap and comes back as 10 dp, and −1 is below the floor and comes back
        // as 0.
        set.setLineWidth(12f);
        assertEquals(ViewUtils.dpToPx(10f), set.getLineWidth(), 1e-4f);
        set.setLineWidth(-1f);
        assertEquals(0f, set.getLineWidth(), 0f);
        assertEquals(ViewUtils.dpToPx(0.5f), set.getLineSpacing(), 1e-4f);
    }
}
