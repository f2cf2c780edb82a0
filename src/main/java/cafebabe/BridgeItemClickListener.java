package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.app.devicecontrol.activity.devices.bridge.DeviceBridgeAddSubDeviceListActivity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;

/**
 * A tap on a sub-device type of the bridge page opens the page that adds a device of that type to
 * the bridge; a successful add closes the list too (its onActivityResult).
 */
public class BridgeItemClickListener implements AdapterView.OnItemClickListener {
    private static final int REQUEST_ADD_SUB_DEVICE = 1;

    public final DeviceBridgeAddSubDeviceListActivity activity;

    public BridgeItemClickListener(DeviceBridgeAddSubDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.supportableDevices == null || position < 0 || position >= activity.supportableDevices.size()) {
            return;
        }
        openAddPage(activity, activity.supportableDevices.get(position), activity.bridgeDevice, activity.deviceId,
            activity.prodId);
    }

    /**
     * Opens the page that adds a device of the tapped type to the bridge, for the list's result.
     */
    public static void openAddPage(Activity activity, MainHelpEntity item, AiLifeDeviceEntity bridgeDevice,
        String deviceId, String prodId) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), AddDeviceBridgeSubclassActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("sendBridgeDeviceInfoKey", item);
        bundle.putSerializable("hiLinkDeviceEntity", bridgeDevice);
        intent.putExtras(bundle);
        intent.putExtra("sendBridgeDeviceIdKey", deviceId);
        intent.putExtra("sendBridgeProductIdKey", prodId);
        activity.startActivityForResult(intent, REQUEST_ADD_SUB_DEVICE);
    }
}
