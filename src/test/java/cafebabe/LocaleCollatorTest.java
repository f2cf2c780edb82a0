/*
 * Checks that LocaleCollator orders strings by English collation rules and places null before any
 * string.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class LocaleCollatorTest {
    @Test
    @SuppressWarnings("unchecked")
    public void namesSortByTheLocaleRulesRatherThanByCharCodeAndNullsSortFirst() {
        LocaleCollator collator = new LocaleCollator(Locale.ENGLISH);
        List<String> names = new ArrayList<>(Arrays.asList("bedroom", "Attic", "éclairage", "Zone", "garage"));
        // Ordered by char code, "Attic" and "Zone" would come first because upper case precedes
        // lower case, and "éclairage" would come last. Collation instead compares letters first,
        // regardless of case and accent.
        names.sort(collator);
        assertEquals(Arrays.asList("Attic", "bedroom", "éclairage", "garage", "Zone"), names);
        assertTrue(collator.compare("a", "B") < 0);
        assertTrue(collator.compare(null, "x") < 0);
        assertTrue(collator.compare("x", null) > 0);
    }
}
