/*
 * Checks that every view type is found again from its value and, when it has one, from its column.
 * It also checks two known lookups, and that unknown columns and values give DEFAULT.
 */
package com.huawei.smarthome.content.speaker.mvvm.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ViewTypeTest {
    @Test
    public void everyCardTypeIsFoundAgainByItsValueAndColumnAndUnknownsFallBackToDefault() {
        for (ViewType type : ViewType.values()) {
            assertSame(type, ViewType.getViewTypeByValue(type.getValue()));
            // Types with a null column are left out of the column round trip.
            if (type.getColumn() != null) {
                assertSame(type, ViewType.getViewTypeByColumn(type.getColumn()));
            }
        }
        assertSame(ViewType.HI_RES, ViewType.getViewTypeByColumn("hiResMusic"));
        assertSame(ViewType.ADD_DEVICE_BUTTON, ViewType.getViewTypeByValue(2021));
        assertEquals(ViewType.DEFAULT, ViewType.getViewTypeByColumn("noSuchColumn"));
        assertEquals(ViewType.DEFAULT, ViewType.getViewTypeByValue(0));
    }
}
