/*
 * Verifies that ReverseFileComparator sorts in the opposite order to its delegate and refuses to
 * be built without one.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ReverseFileComparatorTest {
    @Test
    public void sortsInTheReverseOfTheWrappedOrderAndRefusesAMissingDelegate() {
        Comparator<File> byName = Comparator.comparing(File::getName);
        List<File> files = Arrays.asList(new File("b.log"), new File("c.log"), new File("a.log"));
        // By name the delegate orders a, b, c, so the reversed comparator must leave the list as
        // c, b, a.
        files.sort(new ReverseFileComparator(byName));
        assertEquals(Arrays.asList(new File("c.log"), new File("b.log"), new File("a.log")), files);
        try {
            // The constructor must throw at once with this exact message; reaching fail means no
            // exception was thrown.
            new ReverseFileComparator(null);
            fail("a null delegate must be rejected");
        } catch (IllegalArgumentException expected) {
            assertEquals("Delegate comparator is missing", expected.getMessage());
        }
    }
}
