/*
 * Starts the alarm clock page and looks inside its TimePicker for the hour and minute NumberPicker
 * wheels, which it finds by the platform's own view ids.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.res.Resources;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.huawei.smarthome.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The alarm clock page shows its time as the spinner wheels that it colours.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class TimeClockPickerTest {
    @Test
    public void thePageShowsTheHourAndMinuteWheels() {
        SmartHomeApp app = (SmartHomeApp) RuntimeEnvironment.getApplication();
        TimeClockActivity page = Robolectric.buildActivity(TimeClockActivity.class,
            new Intent(app, TimeClockActivity.class)).setup().get();

        // A page that finished itself during setup fails here, before the view lookups.
        assertFalse(page.isFinishing());
        TimePicker picker = page.findViewById(R.id.time_picker);
        // Resources.getSystem resolves ids in the android package, where the wheel ids are
        // defined, rather than in the app's own ids.
        Resources system = Resources.getSystem();
        // The cast has no effect on a null result; only the presence of each wheel is checked.
        assertNotNull((NumberPicker) picker.findViewById(system.getIdentifier("hour", "id", "android")));
        assertNotNull((NumberPicker) picker.findViewById(system.getIdentifier("minute", "id", "android")));
    }
}
