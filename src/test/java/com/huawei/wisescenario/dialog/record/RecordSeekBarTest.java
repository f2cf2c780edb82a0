/*
 * Checks how the record seek bar turns milliseconds into hh:mm:ss labels. Setting a duration fills
 * the end label and the bar's maximum, and resets the start label. Moving the bar by playback or
 * by setProgress updates the elapsed label.
 */
package com.huawei.wisescenario.dialog.record;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.huawei.hiscenario.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class RecordSeekBarTest {
    @Test
    public void durationSetsTheRangeAndPlaybackMovesTheElapsedLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecordSeekBar bar = new RecordSeekBar(activity);

        // 3723500 ms is 1 h 2 min 3.5 s, so the label reads 01:02:03 and the half second is
        // dropped.
        bar.setDuration(3723500L);
        assertEquals("01:02:03", bar.endTime.getText().toString());
        assertEquals(activity.getString(R.string.hiscenario_record_reset), bar.startTime.getText().toString());
        assertEquals(3723500, bar.seekBar.getMax());
        assertEquals(0, bar.getProgress());

        // playback only moves the bar; the label follows through the bar's listener
        bar.setPlaybackProgress(61999);
        assertEquals(61999, bar.getProgress());
        // 61999 ms truncates to 61 s, which shows as 00:01:01.
        assertEquals("00:01:01", bar.startTime.getText().toString());

        bar.setProgress(3600000);
        assertEquals("01:00:00", bar.startTime.getText().toString());
        // 90000000 ms is 25 h, and the hour field does not wrap at 24.
        assertEquals("25:00:00", bar.formatTime(90000000));
    }
}
