/*
 * Checks that NonLockFileFilter rejects names ending in ".lock" in any letter case, as well as
 * empty and null names, and accepts other names, including ones that only contain "lock".
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NonLockFileFilterTest {
    @Test
    public void lockFilesInAnyCaseAndEmptyNamesAreLeftOut() {
        NonLockFileFilter filter = new NonLockFileFilter();
        File dir = new File("logs");
        assertTrue(filter.accept(dir, "app.log"));
        assertTrue(filter.accept(dir, "lock.txt"));
        // "lock" in the middle of a name is not enough; only the suffix excludes a file.
        assertTrue(filter.accept(dir, "app.lock.bak"));
        assertFalse(filter.accept(dir, "app.lock"));
        assertFalse(filter.accept(dir, "APP.LOCK"));
        assertFalse(filter.accept(dir, ""));
        // A null name returns false instead of throwing.
        assertFalse(filter.accept(dir, null));
    }
}
