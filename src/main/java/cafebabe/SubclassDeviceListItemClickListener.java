package cafebabe;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddBridgeSubclassDeviceListActivity;

/**
 * A tap on a sub-device type of the bridge's add list opens the page that adds a device of that
 * type to the bridge, as BridgeItemClickListener does; its result_flag closes the list
 * (onActivityResult). The list's header row comes first, so positions are shifted by it.
 */
public class SubclassDeviceListItemClickListener implements AdapterView.OnItemClickListener {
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
        BridgeItemClickListener.openAddPage(activity, activity.subDevices.get(index), activity.bridgeDevice,
            activity.deviceId, activity.prodId);
    }
}
