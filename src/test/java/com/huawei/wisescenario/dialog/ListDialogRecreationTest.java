/*
 * Checks that several bottom-sheet dialogs, created through their no-argument constructor as after
 * recreation, remove themselves from the fragment manager when shown instead of crashing. Every
 * case goes through one helper: it builds a fresh host activity, shows the dialog under the tag
 * "list", drains the main looper and looks the tag up.
 */
package com.huawei.wisescenario.dialog;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDialogRecreationTest {
    /**
     * Creates the dialog the way the system re-creates a shown fragment, through its no-argument
     * constructor, and shows it.
     */
    private static void assertRecreatedDialogCloses(Class<? extends BaseBottomSheetDialogFragment> type)
        throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Reflection lets one helper cover every dialog type. Each type needs a public no-argument
        // constructor, or getConstructor throws NoSuchMethodException and the test fails.
        type.getConstructor().newInstance().show(host.getSupportFragmentManager(), "list");
        // Idling runs the pending fragment transactions, so the show and any dismissal it triggers
        // have both finished before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        // A null lookup means the dialog dismissed itself. A crash during show would instead fail
        // the test with its exception.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("list"));
    }

    @Test
    public void aRecreatedBluetoothDeviceListClosesInsteadOfCrashing() throws Exception {
        assertRecreatedDialogCloses(BtDeviceDialog.class);
    }

    @Test
    public void aRecreatedWlanListClosesInsteadOfCrashing() throws Exception {
        assertRecreatedDialogCloses(WlanListDialog.class);
    }

    @Test
    public void recreatedSiblingBubbleDialogsCloseInsteadOfCrashing() throws Exception {
        // These four share one test, so the first one that stays shown or throws stops the others
        // from being checked.
        assertRecreatedDialogCloses(CaBluetoothDialog.class);
        assertRecreatedDialogCloses(ConnectBtDeviceDialog.class);
        assertRecreatedDialogCloses(MediaControlDialog.class);
        assertRecreatedDialogCloses(RangeTimeHmDialog.class);
    }
}
