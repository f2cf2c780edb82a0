/*
 * View holder for a room title row, which looks up the header container, title text and divider
 * that DeviceSharedSelectAdapter binds.
 */
package com.huawei.smarthome.family.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.WindowUtils;

import com.huawei.smarthome.family.R;

public class SharedDeviceListTitleHolder extends RecyclerView.ViewHolder {

    public View headerView;

    public TextView titleText;

    public View divider;

    public SharedDeviceListTitleHolder(View itemView) {
        super(itemView);

        // 标题
        titleText = (TextView) itemView.findViewById(R.id.hwsubheader_title_left);
        // 分割线
        divider = itemView.findViewById(R.id.device_share_header_div);
        headerView = itemView.findViewById(R.id.device_share_header);
        // Header padding is applied once, when the holder is created, not on each bind.
        WindowUtils.applyPadding12(headerView);
    }
}
