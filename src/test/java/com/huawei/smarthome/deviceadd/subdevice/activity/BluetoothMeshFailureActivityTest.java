/*
 * Feeds the mesh PIN screen the results its failure screen produces. A retry result should empty
 * the PIN controller's added ids and keep the screen open; a cancel result should finish it.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class BluetoothMeshFailureActivityTest {
    /**
     * Opens a failure screen with an empty Intent, taps retry or cancel, and returns its shadow,
     * which holds the result code and data Intent that the tap set.
     */
    private static ShadowActivity chooseOnFailureScreen(boolean retry) {
        BluetoothMeshFailureActivity failure =
            Robolectric.buildActivity(BluetoothMeshFailureActivity.class, new Intent()).setup().get();
        (retry ? failure.retryButton : failure.cancelButton).performClick();
        return shadowOf(failure);
    }

    @Test
    public void retryRestartsThePinSearchAndCancelClosesThePinScreen() {
        BluetoothMeshPinActivity pin =
            Robolectric.buildActivity(BluetoothMeshPinActivity.class, new Intent()).setup().get();
        pin.subDevicePinController.addedDeviceIds.add("sub-1");
        ShadowActivity retry = chooseOnFailureScreen(true);
        // The two screens are built separately, so the failure screen's result is passed to the
        // PIN screen by hand, under request code 1.
        pin.onActivityResult(1, retry.getResultCode(), retry.getResultIntent());
        assertTrue(pin.subDevicePinController.addedDeviceIds.isEmpty());
        assertFalse(pin.isFinishing());

        ShadowActivity cancel = chooseOnFailureScreen(false);
        pin.onActivityResult(1, cancel.getResultCode(), cancel.getResultIntent());
        assertTrue(pin.isFinishing());
    }
}
