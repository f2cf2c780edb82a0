/*
 * Checks that the auto-navigation map dialog, shown while the static DepLibHelper.libsReady flag
 * is false, still finishes its creation and makes its host activity finish.
 */
package com.huawei.wisescenario.dialog.map.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hiscenario.DepLibHelper;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapBottomSheetDialogFragmentTest {
    @Test
    public void aMapDialogWithoutTheMapLibsStillCompletesItsCreationAndFinishesTheHost() {
        // Saves the static flag, which outlives this test, so the finally block can put it back.
        boolean ready = DepLibHelper.libsReady;
        DepLibHelper.libsReady = false;
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            AutoNavigationMapDialog dialog = new AutoNavigationMapDialog(new DialogParams());
            dialog.show(host.getSupportFragmentManager(), "map");
            // Drains the main looper so the show transaction and the dialog's creation run.
            shadowOf(Looper.getMainLooper()).idle();

            // The finishing host and the set column field together show that creation ran to its
            // end without the libraries.
            assertTrue(host.isFinishing());
            assertNotNull(dialog.mAutoScreenColumn);
        } finally {
            DepLibHelper.libsReady = ready;
        }
    }
}
