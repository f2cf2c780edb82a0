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
    public void namesSortByTheLocaleRulesRatherThanByCharCodeAndNullsCountAsEqual() {
        LocaleCollator collator = new LocaleCollator(Locale.ENGLISH);
        List<String> names = new ArrayList<>(Arrays.asList("bedroom", "Attic", "éclairage", "Zone", "garage"));
        names.sort(collator);
        assertEquals(Arrays.asList("Attic", "bedroom", "éclairage", "garage", "Zone"), names);
        assertTrue(collator.compare("a", "B") < 0);
        assertEquals(0, collator.compare(null, "x"));
        assertEquals(0, collator.compare("x", null));
    }
}
