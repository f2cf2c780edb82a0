/*
 * Follows a recording from the voice list page to the naming page. A file is created in the list's
 * voice folder, the record button's finish callback starts NewVoiceActivity, and the started
 * intent builds the naming page. Its result then carries a Recorder back.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.huawei.smarthome.SmartHomeApp;
import com.huawei.smarthome.common.entity.device.Recorder;
import com.huawei.smarthome.devicecontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;

/**
 * A new gateway voice is named on its page: the clear icon empties the name, an empty name is
 * refused, and a typed name goes back to the voice list with the recording.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class NewVoiceNameTest {
    @Test
    public void aRecordingIsSavedUnderTheTypedName() throws IOException {
        // VoiceActivity is built with no intent extras.
        VoiceActivity list = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        // The recording must exist under the app's files dir in smart_home_voice_record, because
        // the saved path is checked against the same folder.
        File folder = new File(list.getFilesDir(), "smart_home_voice_record");
        folder.mkdirs();
        File recording = new File(folder, "record.hrc");
        assertTrue(recording.createNewFile());
        // the list's record button finishes a 3.4 s recording
        list.recordButton.audioListener.onFinished(3.4f, recording.getPath());
        // getNextStartedActivity returns the intent the finish callback started, or null, which
        // would fail the build on the next line.
        Intent started = shadowOf(list).getNextStartedActivity();
        NewVoiceActivity page = Robolectric.buildActivity(NewVoiceActivity.class, started).setup().get();

        EditText name = page.findViewById(R.id.edit_name);
        name.setText("front door");
        page.findViewById(R.id.iv_clear_edit).performClick();
        assertEquals("", name.getText().toString());
        // With the name cleared, next must leave the page open.
        page.findViewById(R.id.bt_next).performClick();
        assertFalse(page.isFinishing());

        name.setText("front door");
        page.findViewById(R.id.bt_next).performClick();
        assertTrue(page.isFinishing());
        // A saved voice finishes the page with result code 1001 and the Recorder under
        // record_file_info.
        assertEquals(1001, shadowOf(page).getResultCode());
        Recorder saved = (Recorder) shadowOf(page).getResultIntent().getSerializableExtra("record_file_info");
        assertEquals("front door", saved.getName());
        // The saved path keeps the folder and the .hrc extension but takes the typed name as the
        // file name; both sides are compared in canonical form.
        assertEquals(new File(folder, "front door.hrc").getCanonicalPath(), saved.getFilePath());
    }
}
