/*
 * Checks that the formatter groups thousands and prints exactly the requested number of decimals,
 * with a negative count acting as zero.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class FloatFormatterTest {
    @Test
    public void valuesGetGroupingAndExactlyTheAskedDecimals() {
        // The default locale is restored in finally so other tests keep their own separators.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
        try {
            assertEquals("1,234.50", new FloatFormatter(2).formatValue(1234.5f));
            assertEquals("-7", new FloatFormatter(-3).formatValue(-7.2f));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
