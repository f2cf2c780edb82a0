/*
 * Checks that a second-step sheet created through its no-argument constructor removes itself from
 * the fragment manager once its view has been created.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondStepAddActionEventDialogTest {
    @Test
    public void aRecreatedSecondStepSheetClosesOnceItsViewIsCreated() throws Exception {
        // A restored fragment is re-created through its no-argument constructor while the host is
        // being created, and gets its view before the host starts.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().get();
        // Reflection calls the public no-argument constructor, the same way a restored fragment is
        // built.
        SecondStepAddActionEventDialog dialog = SecondStepAddActionEventDialog.class.getConstructor().newInstance();
        dialog.show(host.getSupportFragmentManager(), "second");
        shadowOf(Looper.getMainLooper()).idle();

        // Runs the view callbacks by hand, because the host was only created and never started.
        dialog.onViewCreated(dialog.onCreateView(LayoutInflater.from(host), null, null), null);
        shadowOf(Looper.getMainLooper()).idle();

        // Idling after onViewCreated lets the dismissal run, so the tag no longer resolves to a
        // fragment.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("second"));
    }
}
