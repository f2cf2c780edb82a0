/*
 * Checks that DelayTimeLengthDialog saves its settings into a Bundle. A dialog made with the
 * no-argument constructor, as on recreation, must read them back in onCreate.
 */
package com.huawei.wisescenario.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayTimeLengthDialogTest {
    @Test
    public void aRecreatedSecondsDialogKeepsItsTypeTimeAndPlace() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The assertions below map these arguments to position 3, bubble index 2, title "Delay"
        // and type 1. The time string "90000" comes back as sec 90, a division by 1000.
        DelayTimeLengthDialog dialog = new DelayTimeLengthDialog(3, 2, "Delay", "90000", 1);
        dialog.show(host.getSupportFragmentManager(), "delay");
        shadowOf(Looper.getMainLooper()).idle();
        Bundle state = new Bundle();
        dialog.onSaveInstanceState(state);

        DelayTimeLengthDialog restored = new DelayTimeLengthDialog();
        // The blank dialog is shown and attached before onCreate is called again with the saved
        // bundle, so the saved values replace whatever the first creation set.
        restored.show(host.getSupportFragmentManager(), "restored");
        shadowOf(Looper.getMainLooper()).idle();
        restored.onCreate(state);

        assertEquals(1, restored.type);
        assertEquals(90, restored.sec);
        assertEquals(2, restored.bubbleIndex);
        assertEquals(3, restored.position);
        assertEquals("Delay", restored.title);
    }
}
