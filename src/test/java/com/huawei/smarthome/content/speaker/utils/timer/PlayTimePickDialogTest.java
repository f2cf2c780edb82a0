/*
 * Checks that PlayTimePickDialog posts results to ModuleCallJs only after a user action.
 * Recreating the activity, as on rotation, queues no event, while tapping cancel and then
 * finishing queues exactly one.
 */
package com.huawei.smarthome.content.speaker.utils.timer;

import static org.junit.Assert.assertEquals;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayTimePickDialogTest {
    @Test
    public void rotationSendsNothingAndTheUsersCancelSendsOneResult() {
        // The event list belongs to a shared singleton, so it is cleared first to make the counts
        // this test's own.
        ModuleCallJs.getInstance().mEventDataList.clear();
        ActivityController<PlayTimePickDialog> dialog = Robolectric.buildActivity(PlayTimePickDialog.class).setup();
        dialog.recreate();
        assertEquals(0, ModuleCallJs.getInstance().mEventDataList.size());
        dialog.get().findViewById(R.id.speaker_btn_cancel).performClick();
        dialog.pause().stop().destroy();
        assertEquals(1, ModuleCallJs.getInstance().mEventDataList.size());
    }
}
