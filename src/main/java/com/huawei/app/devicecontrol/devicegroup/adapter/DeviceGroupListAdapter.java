/*
 * Shows each group member's name in a text-only row, read from the list it was given. The list
 * activity passes its own list object, and after edits it reassigns items and calls
 * notifyDataSetChanged, so the rows follow that list.
 */
package com.huawei.app.devicecontrol.devicegroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.app.devicecontrol.devicegroup.holder.DeviceGroupListHolder;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

import java.util.ArrayList;

/**
 * 设备群组
 *
 */

public class DeviceGroupListAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Context实例
     */
    public Context context;

    /**
     * 数据源
     */
    public ArrayList<ItemDataInfo> items;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show after a notify.
     */
    public DeviceGroupListAdapter(Context context, ArrayList<ItemDataInfo> items)
    {
        // 获取显示的数据
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount()
    {
        // A null list shows as an empty list.
        if (items == null)
        {
            return 0;
        }

        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // Positions out of range, null items and other holder types bind nothing.
        if (holder == null || items == null || position < 0 || position >= items.size())
        {
            return;
        }

        // 获取当前项的数据
        ItemDataInfo item = items.get(position);
        if (item == null)
        {
            return;
        }

        if (holder instanceof DeviceGroupListHolder)
        {
            DeviceGroupListHolder holders = (DeviceGroupListHolder) holder;

            // 设置 名称
            String name = item.getName();
            // Only the name is bound; no state or icon is shown in these rows.
            if (holders.deviceName != null)
            {
                holders.deviceName.setText(name);
            }
        }
    }

    /**
     * Every view type inflates the same row layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // 设备内容
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.group_device_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new DeviceGroupListHolder(contentView);
        return viewHolder;
    }

}
