/*
 * Turns a tap on the bridge list into a launch of the sub-device add page: the tapped entry goes
 * into the intent as a serialized extra, with the device id that DeviceManager holds at tap time.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeListActivity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

/**
 * A tap on a bridge of the list opens the page that adds that bridge's sub-devices.
 */
public class BridgeListItemClickListener implements AdapterView.OnItemClickListener {
    private final AddBridgeListActivity activity;

    public BridgeListItemClickListener(AddBridgeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps outside the current list are ignored.
        if (activity.bridgeEntities == null || position < 0 || position >= activity.bridgeEntities.size()) {
            return;
        }
        MainHelpEntity item = activity.bridgeEntities.get(position);
        Intent intent = new Intent();
        // The target is named by class inside this app's own package, so the launch does not
        // depend on any intent filter.
        intent.setClassName(activity.getPackageName(), AddDeviceBridgeSubclassActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("sendBridgeDeviceInfoKey", item);
        intent.putExtras(bundle);
        intent.putExtra("sendBridgeDeviceIdKey", DeviceManager.getInstance().getDeviceId());
        // Started without a request code, so no result comes back and the list page stays open
        // underneath.
        activity.startActivity(intent);
    }
}
