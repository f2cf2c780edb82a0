/*
 * Opens the bridge sub-device add screen for the tapped item in the supported-device list. It
 * passes the chosen entity, the DeviceManager device id and this activity's product id, serial
 * number and model, and uses request code 1.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.SevenAddSubDeviceActivity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

/**
 * 点击按钮时的响应事件
 */
public class SubDeviceItemClickListener implements AdapterView.OnItemClickListener {
    public final SevenAddSubDeviceActivity activity;

    public SubDeviceItemClickListener(SevenAddSubDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on a position outside the list, or when there is no list, do nothing.
        if (activity.supportedDevices == null || activity.supportedDevices.size() <= position || position < 0) {
            return;
        }

        MainHelpEntity item = activity.supportedDevices.get(position);

        activity.mHasPaused = true;
        Intent intent = new Intent();
        String pkgName = activity.getPackageName();
        String activityName = AddDeviceBridgeSubclassActivity.class.getName();
        intent.setClassName(pkgName, activityName);
        Bundle bundle = new Bundle();
        // The entity travels as a Serializable; putExtras merges this bundle with the extras
        // already set.
        bundle.putSerializable("sendBridgeDeviceInfoKey", item);
        String deviceId = DeviceManager.getInstance().getDeviceId();
        intent.putExtra("sendBridgeDeviceIdKey", deviceId);
        intent.putExtras(bundle);
        intent.putExtra("device_product_id", activity.mProductId);
        intent.putExtra("device_sn", activity.mDeviceSn);
        intent.putExtra("device_model", activity.mDeviceModel);
        // The result comes back to this activity under request code 1.
        activity.startActivityForResult(intent, 1);
    }
}
