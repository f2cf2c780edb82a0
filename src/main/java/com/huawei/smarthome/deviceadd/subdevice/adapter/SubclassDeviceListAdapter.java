package com.huawei.smarthome.deviceadd.subdevice.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SubDeviceListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-devices found under a hub, one row per device showing its name; a tapped row is passed to
 * the listener.
 */
public class SubclassDeviceListAdapter extends RecyclerView.Adapter<SubclassDeviceListAdapter.DeviceHolder> {
    public List<SubDeviceListItem> deviceList;

    public ItemOnClickListener itemOnClickListener;

    public SubclassDeviceListAdapter(List<SubDeviceListItem> deviceList) {
        this.deviceList = deviceList == null ? new ArrayList<>() : deviceList;
    }

    /**
     * Told the sub-device the user tapped.
     */
    public interface ItemOnClickListener {
        void onItemClick(SubDeviceListItem subclassDeviceListItem);
    }

    public void setItemOnClickListener(ItemOnClickListener listener) {
        itemOnClickListener = listener;
    }

    /**
     * Shows the given devices.
     *
     * @param list the devices
     */
    public void setDeviceList(List<SubDeviceListItem> list) {
        deviceList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @Override
    public DeviceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f,
            context.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DeviceHolder(textView);
    }

    @Override
    public void onBindViewHolder(DeviceHolder holder, int position) {
        SubDeviceListItem item = deviceList.get(position);
        holder.nameView.setText(item == null ? "" : item.deviceName);
        holder.nameView.setOnClickListener(view -> {
            if (itemOnClickListener != null) {
                itemOnClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return deviceList.size();
    }

    /**
     * Holder of one sub-device row.
     */
    public static class DeviceHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public DeviceHolder(TextView nameView) {
            super(nameView);
            this.nameView = nameView;
        }
    }
}
