package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceListActivity;
import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;

/**
 * A tap on a sub-device type of the bridge's add list opens the page that adds a device of that
 * type to the bridge, as BridgeItemClickListener does; its result_flag closes the list
 * (onActivityResult). The list's header row comes first, so positions are shifted by it.
 */
public class SubclassDeviceListItemClickListener implements AdapterView.OnItemClickListener {
    private static final int REQUEST_ADD_SUB_DEVICE = 1;

    public final AddBridgeSubclassDeviceListActivity activity;

    public SubclassDeviceListItemClickListener(AddBridgeSubclassDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - activity.deviceList.getHeaderViewsCount();
        if (activity.subDevices == null || index < 0 || index >= activity.subDevices.size()) {
            return;
        }
        MainHelpEntity item = activity.subDevices.get(index);
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), AddDeviceBridgeSubclassActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable("sendBridgeDeviceInfoKey", item);
        bundle.putSerializable("hiLinkDeviceEntity", activity.bridgeDevice);
        intent.putExtras(bundle);
        intent.putExtra("sendBridgeDeviceIdKey", activity.deviceId);
        intent.putExtra("sendBridgeProductIdKey", activity.prodId);
        activity.startActivityForResult(intent, REQUEST_ADD_SUB_DEVICE);
    }
}
