/*
 * Opens the alarm clock page with an intent that carries no extras and checks that the page is in
 * add-alarm mode.
 */
package com.huawei.smarthome.content.speaker.skill.clock;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class TimeClockActivityTest {
    @Test
    public void aPageOpenedWithoutAnAlarmAddsANewOne() {
        // setup drives the Robolectric activity through create, start and resume.
        TimeClockActivity page = Robolectric.buildActivity(TimeClockActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), TimeClockActivity.class)).setup().get();

        assertTrue(page.mIsAddAlarm);
    }
}
