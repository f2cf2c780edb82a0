/*
 * Holds the views of one row in the device group edit list: the root view, the name text, the
 * selection checkbox and the switch icon. Each is looked up by id once in the constructor, so
 * binding code can set them directly without further lookups.
 */
package com.huawei.app.devicecontrol.devicegroup.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.devicecontrolh5.R;

/**
 * 设备组列表管理holder<br>
 */
public class DeviceGroupListEditHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public TextView deviceName;
    public CheckBox selectCheckBox;
    public ImageView switchIcon;

    /**
     * 构造函数
     *
     * @param view 绑定的View
     */
    public DeviceGroupListEditHolder(View view) {
        super(view);
        rootView = view;
        deviceName = view.findViewById(R.id.device_name_item);
        selectCheckBox = view.findViewById(R.id.item_select_checkbox);
        switchIcon = view.findViewById(R.id.switches);
    }

}
