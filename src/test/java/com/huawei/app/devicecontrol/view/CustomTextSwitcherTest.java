/*
 * Checks the rotating status text. Entities map a type's values to texts, and setActiveText marks
 * a type's value as active and shows it. A queued tick switches between the active types within
 * 3000 ms. A fault code other than "0" hides the switcher and holds the fault text in place of the
 * rotation.
 */
package com.huawei.app.devicecontrol.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.huawei.smarthome.common.ui.entity.DeviceDetectionTextSwitcherEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CustomTextSwitcherTest {
    /**
     * Builds an entity of the given type holding one value-to-text pair; more pairs can be put
     * into its detection map afterwards.
     */
    private static DeviceDetectionTextSwitcherEntity entity(int type, int value, String text) {
        ArrayMap<Integer, String> texts = new ArrayMap<>();
        texts.put(value, text);
        return new DeviceDetectionTextSwitcherEntity(type, 0, texts);
    }

    /**
     * Reads the text of the view the switcher shows now.
     */
    private static String shown(CustomTextSwitcher switcher) {
        return ((TextView) switcher.getCurrentView()).getText().toString();
    }

    @Test
    public void anEntityReplacesTheOneOfItsTypeForTheSameValueAndOthersAreAdded() {
        CustomTextSwitcher switcher = new CustomTextSwitcher(RuntimeEnvironment.getApplication());
        switcher.addEntity(entity(1, 5, "Filter low"));
        DeviceDetectionTextSwitcherEntity newer = entity(1, 5, "Filter empty");
        switcher.addEntity(newer);
        switcher.addEntity(entity(1, 6, "Filter missing"));
        switcher.addEntity(entity(2, 5, "Offline"));
        switcher.addEntity(null);
        assertEquals(3, switcher.entities.size());
        // Type 1 with value 5 came twice, so the newer entity took the older one's place at index
        // 0 instead of being appended. Value 6 and type 2 made the other two entries, and null was
        // dropped.
        assertSame(newer, switcher.entities.get(0));
    }

    @Test
    public void activeValuesRotateAndAnEmptySetHidesTheText() {
        CustomTextSwitcher switcher = new CustomTextSwitcher(RuntimeEnvironment.getApplication());
        switcher.addEntity(entity(1, 5, "Filter low"));
        switcher.addEntity(entity(2, 7, "Water tank empty"));
        switcher.setActiveText(1, 5);
        assertEquals(View.VISIBLE, switcher.getVisibility());
        assertEquals("Filter low", shown(switcher));
        assertEquals(1, switcher.getCurrentType());

        switcher.setActiveText(2, 7);
        assertEquals(2, switcher.getCurrentType());
        // Two active types start the rotation, seen as a pending message 1000.
        assertTrue(switcher.handler.hasMessages(1000));
        switcher.updateText();
        // updateText steps from type 2 back to type 1.
        assertEquals(1, switcher.getCurrentType());
        switcher.typeValues.remove(2);
        switcher.updateText();
        // With one active type left, no further tick is queued.
        assertFalse(switcher.handler.hasMessages(1000));

        switcher.typeValues.clear();
        switcher.updateText();
        assertEquals(View.GONE, switcher.getVisibility());
        // An empty set hides the switcher and resets the current type to -1.
        assertEquals(-1, switcher.getCurrentType());
    }

    @Test
    public void aFaultCodeShowsTheFixedTextInsteadOfRotating() {
        CustomTextSwitcher switcher = new CustomTextSwitcher(RuntimeEnvironment.getApplication());
        switcher.addEntity(entity(3, 1, "  Motor fault "));
        switcher.setErrorCode("E12");
        switcher.setActiveText(3, 1);
        // The fault text is trimmed of its outer spaces, yet the switcher stays hidden and no type
        // is kept active.
        assertEquals("Motor fault", shown(switcher));
        assertEquals(View.GONE, switcher.getVisibility());
        assertTrue(switcher.typeValues.isEmpty());

        switcher.setErrorCode("0");
        switcher.setActiveText(3, 1);
        // Code "0" counts as no fault, so the same call shows the switcher again.
        assertEquals(View.VISIBLE, switcher.getVisibility());
    }

    @Test
    public void theQueuedTickRotatesAndANewValueOfTheShownTypeIsWrittenInPlace() {
        CustomTextSwitcher switcher = new CustomTextSwitcher(RuntimeEnvironment.getApplication());
        DeviceDetectionTextSwitcherEntity filter = entity(1, 5, "Filter low");
        filter.getDetectionMap().put(6, "Filter empty");
        switcher.addEntity(filter);
        switcher.addEntity(entity(2, 7, "Water tank empty"));
        switcher.setActiveText(1, 5);
        switcher.setActiveText(2, 7);
        assertEquals(2, switcher.getCurrentType());

        // Idling 3000 ms runs the queued tick, which moves from type 2 to type 1 and queues the
        // next one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, switcher.getCurrentType());
        assertTrue(switcher.handler.hasMessages(1000));

        View shownView = switcher.getCurrentView();
        switcher.setActiveText(1, 6);
        // A new value for the type on screen rewrites the current view's text instead of switching
        // to the other view.
        assertSame(shownView, switcher.getCurrentView());
        assertEquals("Filter empty", shown(switcher));

        switcher.setShouldShow(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, switcher.getCurrentType());
        // setShouldShow(false) stops the rotation: the tick neither changes the type nor queues
        // another.
        assertFalse(switcher.handler.hasMessages(1000));
    }

    @Test
    public void aFaultDuringRotationKeepsItsWarningAndTheRotationResumesAfterIt() {
        CustomTextSwitcher switcher = new CustomTextSwitcher(RuntimeEnvironment.getApplication());
        switcher.addEntity(entity(1, 5, "Filter low"));
        switcher.addEntity(entity(2, 7, "Water tank empty"));
        switcher.addEntity(entity(3, 1, "Motor fault"));
        switcher.setActiveText(1, 5);
        switcher.setActiveText(2, 7);
        switcher.setErrorCode("E12");
        switcher.setActiveText(3, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, switcher.getVisibility());
        // While the fault is set, the tick leaves the switcher hidden with the fault text shown.
        assertEquals("Motor fault", shown(switcher));

        switcher.setErrorCode("0");
        switcher.setActiveText(1, 5);
        // Clearing the fault and marking a value active again restarts the queued rotation.
        assertTrue(switcher.handler.hasMessages(1000));
    }
}
