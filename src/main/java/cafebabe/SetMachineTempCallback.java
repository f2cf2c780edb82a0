package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.water.DeviceWaterTemperatureSettingActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrol.R;

/**
 * Result of writing the six common temperatures ("machineTemp") to the water boiler: on success
 * the written modes become the machine's list and edit mode ends; a failure keeps editing. Either
 * way the loading dialog closes and a toast tells the result.
 */
public class SetMachineTempCallback implements BaseResultCallback {
    private static final String TAG = "SetMachineTempCallback";

    public final DeviceWaterTemperatureSettingActivity activity;

    public SetMachineTempCallback(DeviceWaterTemperatureSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        AppLogger.info(true, TAG, "set machine temperature result ", errorCode);
        activity.runOnUiThread(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (activity.mLoadDialog != null && activity.mLoadDialog.isShowing()) {
                activity.mLoadDialog.dismiss();
            }
            if (errorCode == 0) {
                activity.mMachineTemperatures.clear();
                for (int i = 0; i < activity.mCommonEntities.size(); i++) {
                    activity.mMachineTemperatures.add(activity.mCommonEntities.get(i).getMode());
                }
                ToastUtil.showToast(R.string.water_bioler_temperature_edit_modify_success);
                activity.exitEditStatus();
            } else {
                ToastUtil.showToast(R.string.water_bioler_temperature_edit_modify_fail);
            }
        });
    }
}
