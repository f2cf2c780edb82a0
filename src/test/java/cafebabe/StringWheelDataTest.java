/*
 * Checks that StringWheelData copies its source array and gives null for positions outside it. It
 * also checks that a null source counts as an empty list and that nothing is selected at first
 * (-1).
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StringWheelDataTest {
    @Test
    public void itemsAreACopyAndPositionsOutsideTheListGiveNull() {
        String[] source = {"06", "07", "08"};
        StringWheelData data = new StringWheelData(source);
        // Changing the source after construction must not change the data, which shows the items
        // were copied.
        source[0] = "changed";
        assertEquals(3, data.getItemsCount());
        assertEquals("06", data.getItem(0));
        assertEquals("08", data.getItem(2));
        // Index 3 is one past the last item and -1 is before the first; both give null instead of
        // throwing.
        assertNull(data.getItem(3));
        assertNull(data.getItem(-1));
        assertEquals(-1, data.getSelectedPosition());

        StringWheelData empty = new StringWheelData(null);
        assertEquals(0, empty.getItemsCount());
        assertNull(empty.getItem(0));
    }
}
