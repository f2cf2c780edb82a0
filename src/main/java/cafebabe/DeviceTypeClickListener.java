package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.SevenDeviceRecordActivity;

/**
 * Type filter of the device record page: opens the type popup below the clicked view.
 */
public class DeviceTypeClickListener implements View.OnClickListener {
    public final SevenDeviceRecordActivity activity;

    public DeviceTypeClickListener(SevenDeviceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mTypePopupWindow.showAsDropDown(view, 0, DeviceLayoutUtils.dpToPxWithContext(activity, 13.0f));
    }
}
