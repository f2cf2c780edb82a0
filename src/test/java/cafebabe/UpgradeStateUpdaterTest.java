/*
 * Runs UpgradeStateUpdater on a real DeviceSolidVersionItemView to check how it redraws a device's
 * version row as offline. Whether the item is upgrading decides how much changes. An upgrading
 * item is stopped, its version line is rewritten and shown, and its progress is hidden. Both tests
 * expect the offline icon shown and the upgrade button disabled. After run, the updater no longer
 * holds its item.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import com.huawei.app.devicecontrol.view.DeviceSolidVersionItemView;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.devicecontrolh5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class UpgradeStateUpdaterTest {
    @Test
    public void anOfflineDeviceStopsItsUpgradeShowsTheVersionAndCannotStartAnother() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSolidVersionItemView view = new DeviceSolidVersionItemView(app);
        // The progress layout and button are made visible first, so their hiding by run can be
        // seen.
        view.progressLayout.setVisibility(View.VISIBLE);
        view.upgradeButton.setVisibility(View.VISIBLE);
        DeviceUpgradeItem item = new DeviceUpgradeItem("dev1", "prod1", "Switch");
        item.mIsUpgrading = true;
        item.mVersionName = "1.0.3";
        UpgradeStateUpdater updater = new UpgradeStateUpdater(item, view);

        // Called directly on the test thread instead of being posted to a view.
        updater.run();

        assertFalse(item.isUpgrading());
        // The version line is filled from the resource string with the version name 1.0.3.
        assertEquals(app.getString(R.string.update_current_version_message, "1.0.3"), view.versionView.getText().toString());
        assertEquals(View.VISIBLE, view.versionView.getVisibility());
        // The state text reads offline and is shown.
        assertEquals(app.getString(R.string.IDS_plugin_devicelist_remote_state_outline), view.stateText.getText().toString());
        assertEquals(View.VISIBLE, view.stateText.getVisibility());
        assertEquals(View.GONE, view.upgradeButton.getVisibility());
        assertFalse(view.upgradeButton.isEnabled());
        assertEquals(View.VISIBLE, view.offlineIcon.getVisibility());
        assertEquals(View.GONE, view.progressLayout.getVisibility());
        assertEquals(View.GONE, view.redDotView.getVisibility());
        // The item reference is cleared once the row has been updated.
        assertNull(updater.upgradeItem);
    }

    @Test
    public void aDeviceThatIsNotUpgradingKeepsItsVersionLineAndOnlyTurnsOffline() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceSolidVersionItemView view = new DeviceSolidVersionItemView(app);
        // The version line is given text and hidden first; since this item is not upgrading, run
        // must leave both untouched.
        view.versionView.setText("kept");
        view.versionView.setVisibility(View.GONE);
        DeviceUpgradeItem item = new DeviceUpgradeItem("dev1", "prod1", "Switch");
        item.mVersionName = "2.0.0";

        // The updater is run once and not kept, as only the view is checked.
        new UpgradeStateUpdater(item, view).run();

        assertEquals("kept", view.versionView.getText().toString());
        assertEquals(View.GONE, view.versionView.getVisibility());
        // The offline icon still shows and the button is disabled, as in the upgrading case.
        assertEquals(View.VISIBLE, view.offlineIcon.getVisibility());
        assertFalse(view.upgradeButton.isEnabled());
    }
}
