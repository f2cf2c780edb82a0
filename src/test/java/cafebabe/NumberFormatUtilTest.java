/*
 * Checks that NumberFormatUtil.roundToOneDecimal gives 12.3 for 12.34 when the default locale
 * writes decimals with a comma.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Robolectric for the Android log that a failed parse writes to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NumberFormatUtilTest {
    @Test
    public void roundingKeepsTheValueWhereTheLocaleWritesADecimalComma() {
        Locale saved = Locale.getDefault();
        // Locale.GERMANY writes 12.3 as "12,3", which Float.parseFloat rejects. A rounding that
        // formats with the default locale and parses the text back would lose the value here.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(12.3f, NumberFormatUtil.roundToOneDecimal(12.34f), 0.0001f);
        } finally {
            // Restored in finally so later tests in the same JVM see their usual locale, even when
            // the assertion fails.
            Locale.setDefault(saved);
        }
    }
}
