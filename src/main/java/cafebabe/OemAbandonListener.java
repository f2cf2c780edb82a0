package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;

/**
 * "Abandon" in the unsaved-changes dialog of the OEM device management page: the page closes
 * without syncing the selection.
 */
public class OemAbandonListener implements DialogInterface.OnClickListener {
    public final OemDeviceManageActivity activity;

    public OemAbandonListener(OemDeviceManageActivity oemDeviceManageActivity) {
        this.activity = oemDeviceManageActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
