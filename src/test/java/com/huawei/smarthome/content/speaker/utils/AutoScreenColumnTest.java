/*
 * Builds the column helper on a 320dp by 470dp screen and checks the column count, the item margin
 * of 8, and the width of one horizontally scrolled skill item.
 */
package com.huawei.smarthome.content.speaker.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class AutoScreenColumnTest {
    @Test
    public void skillImageWidthLeavesRoomForItsItemMargin() {
        AutoScreenColumn column = new AutoScreenColumn(RuntimeEnvironment.getApplication());
        // Four columns show one skill image: the screen less the two layout margins and one item margin.
        assertEquals(4, column.mColumnCount);
        assertEquals(column.mScreenWidth - 2 * column.mLayoutMargin - column.mHorizontalScrollItemMargin,
            column.getHorizontalItemWidthWidthMargin(), 0.01f);
        assertEquals(8.0f, column.mHorizontalScrollItemMargin, 0.01f);
    }
}
