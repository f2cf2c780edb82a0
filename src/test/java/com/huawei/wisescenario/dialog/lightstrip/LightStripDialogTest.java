/*
 * Checks that the light-strip dialog, built from a JSON page description and dialog parameters,
 * lists every strip in the page's list when nothing is stored under its input key yet. The dialog
 * is shown in a Robolectric activity, and the main looper is drained before the list is read.
 */
package com.huawei.wisescenario.dialog.lightstrip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightStripDialogTest {
    @Test
    public void stripsAreListedWhenNoSelectionIsStoredYet() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JsonObject json = GsonUtils.fromJson("{\"dataInfo\":{\"mainPage\":{\"titleName\":\"Strips\",\"list\":"
            + "[{\"name\":\"Kitchen\",\"value\":{}},{\"name\":\"Desk\",\"value\":{}}]}}}", JsonObject.class);
        // The input entry under the bubble's params key "strips" holds an empty string, so no
        // earlier selection exists.
        DialogParams params = GsonUtils.fromJson("{\"bubbleBean\":{\"paramsKey\":\"strips\"},\"input\":[{\"strips\":\"\"}]}",
            DialogParams.class);
        LightStripDialog dialog = new LightStripDialog(json, params);
        dialog.show(host.getSupportFragmentManager(), "strips");
        // Runs the queued show transaction so the dialog finishes creating itself before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // The two entries in mainPage.list, Kitchen and Desk, give two strips.
        assertEquals(2, dialog.lightStrips.size());
    }
}
