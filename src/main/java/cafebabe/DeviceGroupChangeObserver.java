/*
 * Reacts to a changed item by updating the matching device's switch state in the edit activity's
 * device list and refreshing only that row of its adapter.
 */
package cafebabe;

import androidx.lifecycle.Observer;

import com.huawei.app.devicecontrol.devicegroup.activity.DeviceGroupEditActivity;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

/**
 * deviceGroup详情页面监听类
 *
 */
public class DeviceGroupChangeObserver implements Observer<ItemDataInfo> {
    public final DeviceGroupEditActivity mActivity;

    public DeviceGroupChangeObserver(DeviceGroupEditActivity deviceGroupEditActivity) {
        mActivity = deviceGroupEditActivity;
    }

    @Override
    public void onChanged(ItemDataInfo itemDataInfo) {
        DeviceGroupEditActivity deviceGroupEditActivity = mActivity;
        int position = DeviceGroupHelper.updateDeviceSwitchState(
            itemDataInfo, deviceGroupEditActivity.devices);
        // A position of -1 means no row matched, so nothing is redrawn.
        if (position != -1) {
            mActivity.adapter.notifyItemChanged(position);
        }
    }


}
