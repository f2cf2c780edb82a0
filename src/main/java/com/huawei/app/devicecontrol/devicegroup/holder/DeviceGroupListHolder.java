/*
 * Holds the views of one row in the device group list: the root view and its name text view.
 */
package com.huawei.app.devicecontrol.devicegroup.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

/**
 * 设备组列表holder<br>
 */
public class DeviceGroupListHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public HwTextView deviceName;

    /**
     * 设备组列表holder
     *
     * @param view 绑定的View
     */
    public DeviceGroupListHolder(View view) {
        super(view);
        rootView = view;
        // For a null view the name lookup is skipped, which leaves deviceName null.
        if (view != null) {
            deviceName = view.findViewById(R.id.device_name_item);
        }
    }
}
