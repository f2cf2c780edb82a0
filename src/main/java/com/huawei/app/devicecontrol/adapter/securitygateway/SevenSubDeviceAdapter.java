/*
 * Lists sub-devices in a RecyclerView, each row showing the device name, a status text, a
 * new-device tag and an icon. The constructor copies the given items and fixes two display
 * settings: offlineText, read once from resources, and dimIcon, read once from dark mode.
 * onBindViewHolder compares each item's status with offlineText to fade the name, asks
 * CloudAccountManager whether the device is new, and loads the icon from its URL or falls back to
 * the default icon.
 */
package com.huawei.app.devicecontrol.adapter.securitygateway;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CloudAccountManager;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceImageLoader;
import cafebabe.SubDeviceClickListener;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;

public class SevenSubDeviceAdapter extends RecyclerView.Adapter
{
    public Context context;

    /**
     * The adapter's own copy of the elements, so later changes to the list passed to the
     * constructor are not seen here.
     */
    public final ArrayList<SubDeviceItem> items = new ArrayList<>(4);

    public SubDeviceCallback listener;

    public String offlineText;
    /**
     * Read once at construction, so a dark mode switch afterwards does not change it for this
     * adapter.
     */
    public boolean dimIcon;

    public SevenSubDeviceAdapter(Context app, ArrayList<SubDeviceItem> devices)
    {
        if (devices != null && !devices.isEmpty())
        {
            items.addAll(devices);
        }
        // Without a context, offlineText falls back to an empty string and context stays null.
        if (app != null)
        {
            this.context = app;
            this.offlineText = app.getString(R.string.IDS_plugin_devicelist_remote_state_outline);
        }
		else
		{
            this.offlineText = "";
        }
        this.dimIcon = DarkModeUtils2.isDarkMode2();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        SubDeviceViewHolder viewHolder = (SubDeviceViewHolder) holder;
        if (position >= items.size() || position < 0)
        {
            return;
        }
        SubDeviceItem item = items.get(position);
        if (item == null)
        {
            return;
        }

        // 绑定设备名称
        if (item.device != null)
        {
            viewHolder.name.setText(item.device.getDeviceName());
        }

        // 绑定设备状态信息
        viewHolder.record.setText(item.statusText);
        // Offline is detected by an exact text match with the resource string; matching rows get
        // the name at half opacity, and all others are reset to full because holders are reused.
        if (TextUtils.equals(offlineText, item.statusText))
        {
            viewHolder.name.setAlpha(0.5f);
        }
        else
        {
            viewHolder.name.setAlpha(1.0f);
        }

        // 绑定新设备标记
        if (CloudAccountManager.Companion.getInstance().isNewDevice(item.device))
        {
            item.selected = true;
            viewHolder.newTag.setVisibility(View.VISIBLE);
        }
        else
        {
            item.selected = false;
            viewHolder.newTag.setVisibility(View.GONE);
        }

        // 设置设备图标
        if (!TextUtils.isEmpty(item.imageUrl))
        {
            DeviceImageLoader.loadSquareImage(viewHolder.icon, item.imageUrl, DeviceImageLoader.defaultIconResId);
        }
        else
        {
            viewHolder.icon.setImageResource(DeviceImageLoader.defaultIconResId);
        }
        // dimIcon applies to every row alike, at 0.7 opacity in dark mode.
        if (dimIcon)
        {
            viewHolder.icon.setAlpha(0.7f);
        }
        else
        {
            viewHolder.icon.setAlpha(1.0f);
        }

        viewHolder.itemView.setOnClickListener(new SubDeviceClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // With a null parent, the layout_ attributes on the row's root element are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.device_bind_item, null);
        return new SubDeviceViewHolder(view);
    }

    /**
     * 子设备回调
     */
    public interface SubDeviceCallback
    {
    }

    /**
     * 子设备数据
     */
    public static class SubDeviceItem
    {
        public String statusText;

        public String imageUrl;

        public boolean selected;

        public AiLifeDeviceEntity device;

        /**
         * 获取设备id
         *
         * @return 设备id
         */
        public String getDeviceId()
        {
            // Null when the item has no device attached.
            return device == null ? null : device.getDeviceId();
        }

    /**
     * 获取产品id
     *
     * @return 产品id
     */
    public String getProdId()
    {
        return device == null ? null : device.getProdId();
    }

    }

    public class SubDeviceViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView icon;

        public TextView name;


        public TextView record;

        public TextView newTag;

        public SubDeviceViewHolder(View view)
        {
            super(view);
            icon = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
            record = view.findViewById(R.id.record);
            newTag = view.findViewById(R.id.item_new);
        }
    }
}
