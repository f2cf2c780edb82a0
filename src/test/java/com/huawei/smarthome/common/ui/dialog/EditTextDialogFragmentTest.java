/*
 * Shows an edit-text dialog in byte-limit mode on a Robolectric activity. It checks that text over
 * the limit loses a trailing four-byte character whole instead of keeping part of it.
 */
package com.huawei.smarthome.common.ui.dialog;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class EditTextDialogFragmentTest {
    @Test
    public void theByteLimitDropsACutFourByteCharacterWhole() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditTextDialogFragment dialog = new EditTextDialogFragment();
        dialog.byteLimitMode = true;
        dialog.show(host.getSupportFragmentManager(), EditTextDialogFragment.TAG70);
        // show only commits the fragment transaction, so the main looper is idled before editText
        // is touched.
        shadowOf(Looper.getMainLooper()).idle();
        // A code point above the basic plane, which is two UTF-16 chars and four UTF-8 bytes.
        String smile = new String(Character.toChars(0x1F600));
        // 19 bytes against the limit of 18: the fourth emoji is cut after 3 of its 4 bytes
        dialog.editText.setText("aaa" + smile + smile + smile + smile);
        // What remains is 3 bytes plus three emoji of 4 bytes each, 15 bytes in all, which is
        // under the limit.
        assertEquals("aaa" + smile + smile + smile, dialog.editText.getText().toString());
    }
}
