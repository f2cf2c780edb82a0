package cafebabe;

import android.content.DialogInterface;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;

/**
 * "Save" in the unsaved-changes dialog of the OEM device management page: the selection is synced
 * as the finish button does.
 */
public class OemSaveListener implements DialogInterface.OnClickListener {
    public final OemDeviceManageActivity activity;

    public OemSaveListener(OemDeviceManageActivity oemDeviceManageActivity) {
        this.activity = oemDeviceManageActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        OemDeviceManageActivity.checkNetworkAndSync(activity);
    }
}
