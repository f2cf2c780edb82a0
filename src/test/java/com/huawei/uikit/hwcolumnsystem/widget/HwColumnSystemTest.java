/*
 * Checks the grid the column system gives for a window: 4, 8 or 12 total columns chosen by the
 * width in dp, with margin and gutter taken from the column type or from a string config. The grid
 * helper joins the total columns, margin and gutter in px, so each case is one comparison.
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
public class HwColumnSystemTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String grid(HwColumnSystem system) {
        return system.getTotalColumnCount() + "/" + system.getMargin() + "/" + system.getGutter();
    }

    @Test
    public void theWindowWidthInDpPicksFourEightOrTwelveColumnsAndTheTypesSpacing() {
        HwColumnSystem card = new HwColumnSystem(context, HwColumnSystem.CARD_TYPE);
        // 1080 / 3 is 360 dp and 1559 / 3 about 519.7 dp, both 4 columns; 1560 / 3 is 520 dp,
        // already 8; 2520 / 3 is 840 dp, 12. The card spacing of 12 dp is 36 px at density 3.
        card.updateConfigation(context, 1080, 2340, 3f);
        assertEquals("4/36/36", grid(card));
        card.updateConfigation(context, 1559, 2340, 3f);
        assertEquals("4/36/36", grid(card));
        card.updateConfigation(context, 1560, 2340, 3f);
        assertEquals("8/36/36", grid(card));
        card.updateConfigation(context, 2520, 1800, 3f);
        assertEquals("12/36/36", grid(card));

        // A zero width and then a zero density leave the 12-column grid of the last valid call
        // unchanged.
        card.updateConfigation(context, 0, 2340, 3f);
        card.updateConfigation(context, 1080, 2340, 0f);
        assertEquals("12/36/36", grid(card));

        HwColumnSystem content = new HwColumnSystem(context, HwColumnSystem.CONTENT_TYPE);
        // 720 / 2 is 360 dp, 4 columns, and the content spacing of 24 dp is 48 px at density 2.
        content.updateConfigation(context, 720, 1280, 2f);
        assertEquals("4/48/48", grid(content));
    }

    @Test
    public void aDialogIsRemappedBySizeAndAspectBeforeItsSpacingIsRead() {
        HwColumnSystem dialog = new HwColumnSystem(context, HwColumnSystem.DIALOG_TYPE);
        // A 360 dp portrait dialog is remapped to the fourteen type, and the grid reports that
        // type's spacing, 12 dp or 24 px at density 2.
        dialog.updateConfigation(context, 720, 1280, 2f);
        assertEquals(HwColumnSystem.FOURTEEN_CONFIG_INDEX, dialog.getColumnType());
        assertEquals("4/24/24", grid(dialog));
    }

    @Test
    public void aStringConfigGivesMarginGutterAndCountPerWidthRange() {
        HwColumnSystem system = new HwColumnSystem(context, "c4m16g8-c6m24g12-c8m32g16");
        // Each dash-separated part serves one width range: c4m16g8 at 360 dp gives 48 and 24 px,
        // c6m24g12 at 520 dp gives 72 and 36, c8m32g16 at 840 dp gives 96 and 48. The total stays
        // 4, 8 or 12 whatever the c number is.
        system.updateConfigation(context, 1080, 2340, 3f);
        assertEquals("4/48/24", grid(system));
        system.updateConfigation(context, 1560, 2340, 3f);
        assertEquals("8/72/36", grid(system));
        system.updateConfigation(context, 2520, 1800, 3f);
        assertEquals("12/96/48", grid(system));

        // A config with only two parts makes the constructor throw IllegalArgumentException; the
        // AssertionError runs only if it does not throw.
        try {
            new HwColumnSystem(context, "c4m16g8-c6m24g12");
            throw new AssertionError("a config needs three ranges");
        } catch (IllegalArgumentException expected) {
            // rejected
        }
    }
}
