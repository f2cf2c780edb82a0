/*
 * Checks the firmware version row through an upgrade. An offer shows the upgrade button instead of
 * the arrow, and progress is shown as a percentage capped at 100. The result marks the done image
 * and decides which version the row shows.
 */
package com.huawei.app.devicecontrol.view;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class DeviceSolidVersionItemViewTest {
    @Test
    public void aFirmwareRowOffersTheUpgradeShowsClampedProgressAndKeepsTheVersionOnFailure() {
        DeviceSolidVersionItemView row = new DeviceSolidVersionItemView(RuntimeEnvironment.getApplication());
        row.showUpgradeAvailable("1.0", "2.0");
        assertEquals(View.VISIBLE, row.upgradeButton.getVisibility());
        assertEquals(View.GONE, row.arrowView.getVisibility());
        // The offer text is kept to compare with the text after a failed upgrade.
        String offer = row.versionView.getText().toString();

        row.setUpgradeState(true, "1.0");
        row.setProgress(130);
        assertEquals(View.VISIBLE, row.progressLayout.getVisibility());
        // Progress 130 is clamped, so the label reads 100%.
        assertEquals("100%", row.progressText.getText().toString());

        row.showUpgradeResult(false, "2.0");
        assertEquals(View.VISIBLE, row.doneLayout.getVisibility());
        assertFalse(row.doneImage.isSelected());
        // A failed upgrade leaves the done image unselected and restores the offer text.
        assertEquals(offer, row.versionView.getText().toString());

        row.setProductId("164A");
        row.showUpgradeAvailable("1.0", "2.0");
        assertEquals(View.GONE, row.upgradeButton.getVisibility());
        // With product id 164A the offer shows the arrow instead of the upgrade button.
        assertEquals(View.VISIBLE, row.arrowView.getVisibility());
    }

    @Test
    public void aSuccessfulUpgradeShowsTheNewVersionAndTheIdleRowHidesAnEmptyVersion() {
        DeviceSolidVersionItemView row = new DeviceSolidVersionItemView(RuntimeEnvironment.getApplication());
        row.setUpgradeState(true, "1.0");
        row.showUpgradeResult(true, "2.0");
        assertTrue(row.doneImage.isSelected());
        assertEquals(View.GONE, row.progressLayout.getVisibility());
        // Success selects the done image, hides the progress and puts the new version in the text.
        assertTrue(row.versionView.getText().toString().contains("2.0"));

        row.setUpgradeState(false, "");
        assertEquals(View.GONE, row.versionView.getVisibility());
        assertEquals(View.GONE, row.doneLayout.getVisibility());
        // The idle state with an empty version hides both the version and the done mark and brings
        // back the arrow.
        assertEquals(View.VISIBLE, row.arrowView.getVisibility());
        row.showCurrentVersion("2.0");
        assertEquals(View.VISIBLE, row.versionView.getVisibility());
    }
}
