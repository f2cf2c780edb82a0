/*
 * Checks edge rules of the column system. It covers how dialogs are remapped by aspect and size,
 * and how addBreakpoint chooses a width. It also covers how a string config follows the display,
 * keeps its old grid on a malformed part, and gives way once a type is set. Each test builds its
 * own instances from the application context.
 */
package com.huawei.uikit.hwcolumnsystem.widget;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HwColumnSystemRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Joins the column type and columnCount, so one string compares both.
     */
    private static String typeAndCount(HwColumnSystem system) {
        return system.getColumnType() + ":" + system.columnCount;
    }

    @Test
    public void aDialogOnEightOrTwelveColumnsIsSplitByTheAspectLineAndTheDiagonal() {
        // Default display: 160 dpi, so 600x800 px is a 6.25 inch (small) screen and 2400x1800 a
        // 15 inch (large) one.
        HwColumnSystem dialog = new HwColumnSystem(context, HwColumnSystem.DIALOG_TYPE);

        // 600 dp: 8 columns, the line is 3:4 and exactly 3:4 is not above it.
        dialog.updateConfigation(context, 600, 800, 1f);
        // 600 / 800 is exactly 0.75, giving type 14 with 5 columns; 600 / 799 is about 0.751,
        // above the line, giving type 13 with 4.
        assertEquals("14:5", typeAndCount(dialog));
        dialog.updateConfigation(context, 600, 799, 1f);
        assertEquals("13:4", typeAndCount(dialog));

        // 1200 dp: 12 columns, the line is 4:3; the remapped type is remapped again.
        dialog.updateConfigation(context, 2400, 1800, 2f);
        // 2400 / 1800 is exactly 4:3, giving type 16 with 5 columns; 2400 / 1799 lies above it,
        // giving type 15 with 4; at density 2 the 24 px margin is 12 dp.
        assertEquals("16:5", typeAndCount(dialog));
        dialog.updateConfigation(context, 2400, 1799, 2f);
        assertEquals("15:4", typeAndCount(dialog));
        assertEquals(24, dialog.getMargin());
    }

    @Test
    public void addBreakpointKeepsTheWidestBreakpointTheScreenIsStrictlyWiderThan() {
        // Card at 1080 px, density 3: margins and gutter 36 px, four columns of 225 px.
        HwColumnSystem card = new HwColumnSystem(context, HwColumnSystem.CARD_TYPE);
        card.updateConfigation(context, 1080, 2340, 3f);

        // The 900 px left after 1080 − 2 × 36 − 3 × 36 is split over four columns; a two-column
        // breakpoint spans two columns and the gutter between them, 486 px, and 300 dp is below
        // the 360 dp screen, so it is kept.
        assertEquals(2 * 225 + 36, card.addBreakpoint(300, 2));
        assertEquals("1080 px is not wider than 360 dp", 2 * 225 + 36, card.addBreakpoint(360, 3));
        assertEquals("a narrower breakpoint added later does not win", 2 * 225 + 36,
                card.addBreakpoint(200, 1));
        // The kept breakpoint also sets columnCount to 2, while getColumnWidth(0) returns 0.
        assertEquals(2, card.columnCount);
        assertEquals(0f, card.getColumnWidth(0), 0f);
    }

    @Test
    public void aStringConfigFollowsTheDisplayUntilATypeIsSetAndABadPartKeepsTheOldGrid() {
        HwColumnSystem system = new HwColumnSystem(context, "c4m16g8-c6m24g12-c8m32g16");
        RuntimeEnvironment.setQualifiers("w900dp-h600dp-xxhdpi");
        // With no sizes given, the display is read: 900 dp falls in the 12-column range, so the
        // third part applies, its 32 dp margin being 96 px at density 3 and its c8 becoming
        // columnCount.
        system.updateConfigation(context);
        assertEquals(12, system.getTotalColumnCount());
        assertEquals(96, system.getMargin());
        assertEquals(8, system.columnCount);

        HwColumnSystem bad = new HwColumnSystem(context, "c4m16g8-c6x24g12-c8m32g16");
        bad.updateConfigation(context, 1080, 2340, 3f);
        int suggested = bad.getSuggestWidth();
        // 1560 px at density 3 is 520 dp, the range of the malformed second part, so the grid from
        // the 360 dp pass stays: the same suggested width, and 16 and 8 dp as 48 and 24 px.
        assertEquals(suggested, bad.updateConfigation(context, 1560, 2340, 3f));
        assertEquals(48, bad.getMargin());
        assertEquals(24, bad.getGutter());

        // Once a type is set, the same sizes give the card grid: 4 columns with 12 dp, 36 px,
        // spacing.
        system.setColumnType(HwColumnSystem.CARD_TYPE);
        system.updateConfigation(context, 1080, 2340, 3f);
        assertEquals("4/36/36", system.getTotalColumnCount() + "/" + system.getMargin() + "/" + system.getGutter());
    }
}
