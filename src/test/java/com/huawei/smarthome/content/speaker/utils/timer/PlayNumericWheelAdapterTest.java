/*
 * Checks PlayNumericWheelAdapter, which shows the integers from a minimum to a maximum, both
 * included, using an optional format string. An out-of-range index gives an empty item or
 * Integer.MIN_VALUE, and index gives -1 for a value outside the range.
 */
package com.huawei.smarthome.content.speaker.utils.timer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PlayNumericWheelAdapterTest {
    @Test
    public void wheelShowsEachValueOfTheInclusiveRangeAndMapsValuesBack() {
        PlayNumericWheelAdapter minutes = new PlayNumericWheelAdapter(0, 59, "%02d");
        // 0 to 59 inclusive makes 60 items, and index 5 formatted with %02d gives 05.
        assertEquals(60, minutes.getItemsCount());
        assertEquals("05", minutes.getItem(5));
        assertEquals("", minutes.getItem(60));
        assertEquals(Integer.MIN_VALUE, minutes.getItemValue(-1));
        assertEquals(30, minutes.index(30));
        assertEquals(-1, minutes.index(60));

        PlayNumericWheelAdapter days = new PlayNumericWheelAdapter(1, 31, null);
        assertEquals("1", days.getItem(0));
        days.setMaximumValue(28);
        assertEquals(28, days.getItemsCount());
        // 32 is past the built maximum of 31, so this call is ignored and the count stays 28;
        // raising it to 31 later is accepted.
        days.setMaximumValue(32);
        assertEquals(28, days.getItemsCount());
        assertEquals(-1, days.index(30));
        days.setMaximumValue(31);
        assertEquals(31, days.getItemsCount());
    }
}
