package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.DeviceInfoActivity;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;

/**
 * Shows the router's device information reply on the device info page (UI thread): serial
 * number, MAC, model name and running time where the reply has them, then the network rows.
 */
public class ApplyDeviceInfoTask implements Runnable {
    public final DeviceInfoActivity activity;

    public final DeviceInfoResponseEntityModel response;

    public ApplyDeviceInfoTask(DeviceInfoActivity activity, DeviceInfoResponseEntityModel response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        if (activity == null || response == null || activity.isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(response.getSerialNumber())) {
            activity.serialNumberItem.setItemValue(response.getSerialNumber());
        }
        if (!TextUtils.isEmpty(response.getMacAddress())) {
            activity.macItem.setItemValue(response.getMacAddress());
        }
        if (!TextUtils.isEmpty(response.getDeviceName())) {
            activity.typeItem.setItemValue(response.getDeviceName());
        }
        if (response.getUpTime() != 0) {
            activity.onlineTimeItem.setItemValue(CommonLibUtil.formatRunningTime(activity, response.getUpTime()));
        }
        DeviceInfoActivity.updateNetworkInfo(activity, response);
        activity.refreshSettingRows();
    }
}
