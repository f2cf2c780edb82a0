/*
 * Redraws one of three pages once its data has changed. Each public constructor fills one target
 * and leaves the other two null, so run acts on that page only. The transfer adapter is given the
 * current room list, the eyewear settings' switches follow their stored flags, or the delay page's
 * confirm buttons are updated and its dialog is reset and dismissed.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.sonoff.DeviceSonoffDelayConfigActivity;
import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;
import com.huawei.smarthome.activity.TransferDeviceActivity;

/**
 * Redraws a page on the UI thread after its data changed: the transfer list, the eyewear
 * settings' switches, or the delay page's buttons and loading dialog.
 */
public class RefreshRunnable implements Runnable {
    public final TransferDeviceActivity transferActivity;
    public final DeviceSettingActivity settingActivity;
    public final DeviceSonoffDelayConfigActivity delayActivity;

    public RefreshRunnable(TransferDeviceActivity activity) {
        this(activity, null, null);
    }

    public RefreshRunnable(DeviceSettingActivity activity) {
        this(null, activity, null);
    }

    public RefreshRunnable(DeviceSonoffDelayConfigActivity activity) {
        this(null, null, activity);
    }

    /**
     * Each public constructor passes its own page here and null for the other two.
     */
    private RefreshRunnable(TransferDeviceActivity transfer, DeviceSettingActivity setting,
        DeviceSonoffDelayConfigActivity delay) {
        this.transferActivity = transfer;
        this.settingActivity = setting;
        this.delayActivity = delay;
    }

    @Override
    public void run() {
        if (transferActivity != null && transferActivity.mAdapter != null) {
            // The room list is handed to the adapter again before notifyDataSetChanged, so the
            // rows show mListEntities as it is at the moment of the run.
            transferActivity.mAdapter.setRooms(transferActivity.mListEntities);
            transferActivity.mAdapter.notifyDataSetChanged();
        }
        if (settingActivity != null) {
            // A switch is set only if its view exists; a missing view is skipped without an error.
            if (settingActivity.respectSwitch != null) {
                settingActivity.respectSwitch.setChecked(settingActivity.respectEnabled);
            }
            if (settingActivity.perceptionSwitch != null) {
                settingActivity.perceptionSwitch.setChecked(settingActivity.perceptionEnabled);
            }
        }
        if (delayActivity != null) {
            delayActivity.updateConfirmButtons();
            DeviceSonoffDelayConfigActivity.resetAndDismissDialog(delayActivity);
        }
    }
}
