/*
 * Checks BundleUtil's getters, which fall back to the caller's default instead of failing.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BundleUtilTest {
    @Test
    public void valuesAreReadWhenPresentAndTheDefaultCoversMissingBundleKeyOrTypeMismatch() {
        Bundle bundle = new Bundle();
        bundle.putString("roomName", "Kitchen");
        bundle.putInt("deviceCount", 4);

        assertEquals("Kitchen", BundleUtil.getStringSafe(bundle, "roomName", "def"));
        assertEquals(4, BundleUtil.getIntSafe(bundle, "deviceCount", -1));
        // A key holding the other type yields the default: the int under deviceCount is not read
        // as a string, nor the string under roomName as an int.
        assertEquals("def", BundleUtil.getStringSafe(bundle, "deviceCount", "def"));
        assertEquals(-1, BundleUtil.getIntSafe(bundle, "roomName", -1));
        assertEquals("def", BundleUtil.getStringSafe(bundle, "absent", "def"));
        // A null bundle or a null key also gives the default, for both getters.
        assertEquals("def", BundleUtil.getStringSafe(null, "roomName", "def"));
        assertEquals("def", BundleUtil.getStringSafe(bundle, null, "def"));
        assertEquals(-1, BundleUtil.getIntSafe(null, "deviceCount", -1));
        assertEquals(-1, BundleUtil.getIntSafe(bundle, null, -1));
    }
}
