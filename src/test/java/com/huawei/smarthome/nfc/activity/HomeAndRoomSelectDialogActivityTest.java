/*
 * Checks that the home and room dialog draws its room tags at their settled width in every frame,
 * not only after a later layout. The test fills the static home and room caches with one home of
 * six rooms and creates the activity. It hooks a pre-draw listener on the tag group before the
 * first frame, runs the rest of the lifecycle, and compares every recorded width with the final
 * one.
 */
package com.huawei.smarthome.nfc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cafebabe.HomeRoomCache;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The NFC card's home and room dialog: the rooms of the home are shown as tags, three to a row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HomeAndRoomSelectDialogActivityTest {
    @Test
    public void theRoomTagsAreDrawnAtTheirRowWidthFromTheFirstFrame() {
        // A LinkedHashMap keeps the rooms in insertion order, Room 1 to Room 6 with ids 1 to 6.
        Map<String, Long> rooms = new LinkedHashMap<>();
        for (int i = 1; i <= 6; i++) {
            rooms.put("Room " + i, (long) i);
        }
        // The home name maps to the home id, and that id maps to the room map; both caches are
        // static, so these entries outlive the test.
        HomeRoomCache.homeNameMap.put("Home", "home-1");
        HomeRoomCache.homeRoomMap.put("home-1", rooms);
        // Only create runs here, so the views exist but nothing has been drawn when the listener
        // is attached.
        ActivityController<HomeAndRoomSelectDialogActivity> controller =
            Robolectric.buildActivity(HomeAndRoomSelectDialogActivity.class).create();
        HomeAndRoomSelectDialogActivity page = controller.get();
        // the width of each room tag in every frame drawn
        List<Integer> drawnWidths = new ArrayList<>();
        page.roomTagGroup.getViewTreeObserver().addOnPreDrawListener(() -> {
            for (int i = 0; i < page.roomTagGroup.getChildCount(); i++) {
                drawnWidths.add(page.roomTagGroup.getChildAt(i).getWidth());
            }
            // Returning true lets each frame go on drawing after its widths are recorded.
            return true;
        });
        controller.start().postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(6, page.roomTagGroup.getChildCount());
        int rowWidth = page.roomTagGroup.getChildAt(0).getWidth();
        assertTrue(rowWidth > 0);
        // Every width from every frame must equal the settled width of the first tag, so a single
        // frame that drew a tag at another width fails the test.
        for (int width : drawnWidths) {
            assertEquals("tag widths drawn: " + drawnWidths, rowWidth, width);
        }
        controller.pause().stop().destroy();
    }
}
