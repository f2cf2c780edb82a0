/*
 * View holder for a shareable device row, which looks up the SharedDeviceListCommItemView that
 * DeviceSharedSelectAdapter binds.
 */
package com.huawei.smarthome.family.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ItemRefreshable;

import com.huawei.smarthome.family.R;
import com.huawei.smarthome.family.view.SharedDeviceListCommItemView;

public class SharedDeviceListCommItemHolder extends RecyclerView.ViewHolder implements ItemRefreshable {

    public SharedDeviceListCommItemView deviceItemView;

    public SharedDeviceListCommItemHolder(View itemView) {
        super(itemView);

        deviceItemView = (SharedDeviceListCommItemView) itemView.findViewById(R.id.item_shared_device_list_comm_dlciv);
    }

    @Override
    public void release() {

    }
}
