/*
 * Adapts a list of strings to a list view, one row per string. Each row is a DeviceGroupHolder
 * that inflates layout_modify_location_room_item into itself and shows the string in its
 * modify_device_room_name TextView. getView reuses a recycled row only when it is a
 * DeviceGroupHolder; otherwise it builds a new one.
 */
package com.huawei.smarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.smarthome.R;

import java.util.List;

public class DeviceGroupAdapter extends BaseAdapter {
    public Context context;
    public List<String> items;

    public DeviceGroupAdapter(@NonNull Context context2, List<String> list) {
        this.context = context2;
        this.items = list;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        List<String> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    @Override
    public String getItem(int i) {
        List<String> list = this.items;
        // A null list or an index outside 0..size-1 gives null, and getView then leaves the row's
        // text unset.
        if (list == null || i < 0 || i >= list.size()) {
            return null;
        }
        return this.items.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DeviceGroupHolder deviceGroupHolder;
        if (view instanceof DeviceGroupHolder) {
            deviceGroupHolder = (DeviceGroupHolder) view;
        } else {
            deviceGroupHolder = new DeviceGroupHolder(this.context);
        }
        // A recycled row whose item is null keeps the text it showed before.
        if (getItem(i) != null) {
            deviceGroupHolder.roomNameView.setText(getItem(i));
        }
        return deviceGroupHolder;
    }

    public static class DeviceGroupHolder extends RelativeLayout {
        public TextView roomNameView;

        public DeviceGroupHolder(Context context) {
            super(context);
            // Passing this as the root attaches the inflated layout to the holder, so the holder
            // itself is the row view.
            this.roomNameView = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_modify_location_room_item, this).findViewById(R.id.modify_device_room_name);
        }
    }
}
