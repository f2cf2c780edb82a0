/*
 * Click handler for removing a device row: it adjusts the adapter's addItemPosition, drops this
 * row's device id from the adapter's id list, then has the adapter's activity, when present,
 * refresh its device lists.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.oem.OemDeviceManageActivity;
import com.huawei.app.devicecontrol.adapter.OemDeviceManageAdapter;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

/**
 * class for delete device item
 *
 */
public class OemDeviceRemoveListener implements View.OnClickListener {
    public final OemDeviceManageAdapter adapter;

    public final DeviceInfoTable deviceTable;

    /**
     * constructor
     *
     * @param adapter adapter
     * @param table   DeviceInfoTable
     */
    public OemDeviceRemoveListener(OemDeviceManageAdapter adapter, DeviceInfoTable table) {
        this.adapter = adapter;
        this.deviceTable = table;
    }

    @Override
    public void onClick(View view) {
        // A value of 2 drops straight to 0; any other value is decremented by one, e.g. 5 becomes
        // 4.
        if (adapter.addItemPosition == 2) {
            adapter.addItemPosition = 0;
        } else {
            adapter.addItemPosition--;
        }
        adapter.deviceIds.remove(deviceTable.getDeviceId());
        OemDeviceManageActivity activity = adapter.activity;
        // The activity reference can be null, in which case only the adapter's state changes.
        if (activity != null) {
            activity.refreshDeviceLists();
        }
    }
}
