/*
 * Round-trips single chars through CharFileStore, using files in the app's private storage named
 * by the caller. Each save replaces the earlier content rather than appending to it, and a missing
 * or zero-length file yields the caller's default.
 */
package com.huawei.hiscenario;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class CharFileStoreTest {
    @Test
    public void aSavedFlagIsReadBackAndALaterSaveReplacesIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Char 5 is a control value, so the stored form is not limited to printable text.
        CharFileStore.saveCharToFile(context, (char) 5, "guidance");
        assertEquals((char) 5, CharFileStore.loadCharFromFile(context, "guidance", 'x'));

        // U+4E2D lies above 0xFF and must round-trip. The smaller value 3 saved next must replace
        // it, which checks that nothing of the earlier, possibly longer, content is left behind.
        CharFileStore.saveCharToFile(context, '\u4e2d', "guidance");
        assertEquals('\u4e2d', CharFileStore.loadCharFromFile(context, "guidance", 'x'));
        CharFileStore.saveCharToFile(context, (char) 3, "guidance");
        assertEquals((char) 3, CharFileStore.loadCharFromFile(context, "guidance", 'x'));
    }

    @Test
    public void aMissingOrEmptyFileGivesTheDefault() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals('x', CharFileStore.loadCharFromFile(context, "never-saved", 'x'));
        // Creates a zero-length file so the empty case is kept apart from the never-saved case
        // above.
        try (FileOutputStream out = context.openFileOutput("empty", Context.MODE_PRIVATE)) {
            out.flush();
        }
        assertEquals('x', CharFileStore.loadCharFromFile(context, "empty", 'x'));
    }
}
