/*
 * Runs the countdown task by hand against a view with two seconds left and reads the shown text
 * after each run, checking the falling numbers and a single time-up call.
 */
package com.huawei.smarthome.homecommon.ui.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cafebabe.CountDownTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class TimeDownViewTest {
    @Test
    public void eachTickShowsOneSecondLessAndZeroTellsTheListenerOnce() {
        TimeDownView view = new TimeDownView(RuntimeEnvironment.getApplication());
        int[] timeUps = new int[1];
        view.timeUpListeners.add(() -> timeUps[0]++);
        view.remainingTime = 2;
        CountDownTask task = new CountDownTask(view);

        String[] shown = new String[3];
        for (int i = 0; i < 3; i++) {
            task.run();
            // Idling the main looper applies any update the task posts to the main thread before
            // the text is read.
            shadowOf(Looper.getMainLooper()).idle();
            shown[i] = view.progressText.getText().toString();
        }
        // Three runs starting from 2 show 2, 1 and 0, and the listener fires only once across
        // them.
        assertEquals("2", shown[0]);
        assertEquals("1", shown[1]);
        assertEquals("0", shown[2]);
        assertEquals(1, timeUps[0]);
        assertFalse(task.cancel());
    }
}
