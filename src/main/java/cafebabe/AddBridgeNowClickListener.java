package cafebabe;

import android.content.DialogInterface;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.fragment.HandItemFragment;
import com.huawei.smarthome.deviceadd.ui.activity.DeviceSettingGuideActivity;

/**
 * "Add it now" of the device guide's "add a bridge first" dialog: closes the dialog and starts the
 * setup of the first bridge product the guide listed for this device (bridgeDeviceEntities, which
 * may hold nulls).
 */
public class AddBridgeNowClickListener implements DialogInterface.OnClickListener {
    private static final String TAG = "AddBridgeNowClickListener";

    public final DeviceSettingGuideActivity activity;

    public AddBridgeNowClickListener(DeviceSettingGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (DeviceSettingGuideActivity.bridgeDeviceEntities == null) {
            AppLogger.warn(true, TAG, "no bridge to add");
            return;
        }
        for (MainHelpEntity bridge : DeviceSettingGuideActivity.bridgeDeviceEntities) {
            if (bridge != null) {
                HandItemFragment.startDeviceSetup(activity, bridge);
                return;
            }
        }
        AppLogger.warn(true, TAG, "no bridge to add");
    }
}
