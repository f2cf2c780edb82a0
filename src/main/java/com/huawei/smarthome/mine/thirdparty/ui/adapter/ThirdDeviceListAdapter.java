/*
 * Turns ThirdPartyDevice objects into ThirdPartyShowItem rows for a RecyclerView and binds them to
 * a device-row layout. setDevice replaces the list and fills it through addDevice, which picks a
 * display name with getDeviceName's fallback chain and an avatar URI from the product and device
 * ids. onCreateViewHolder stores the parent's Context, which onBindViewHolder then uses to read
 * the room strings, so a holder must be created before any bind. A click hides the new-flag badge
 * and passes the holder's current position and item to the listener.
 */
package com.huawei.smarthome.mine.thirdparty.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.BackgroundWorker;
import cafebabe.Logger2;
import cafebabe.OnItemClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.LogMasker;
import cafebabe.AppContext2;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.utils.DeviceUriCommUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdPartyDevice;
import com.huawei.smarthome.mine.thirdparty.entity.ThirdPartyShowItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方设备列表的适配器
 */
public class ThirdDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Taken from the parent in onCreateViewHolder and replaced on each holder creation; it is null
     * until the first holder exists.
     */
    public Context context;

    /**
     * setDevice assigns a new list instead of clearing this one; volatile makes the new reference
     * visible to other threads.
     */
    public volatile List<ThirdPartyShowItem> items = new ArrayList<>(10);

    /**
     * When true, rows with no room name show the set-room prompt and a red dot instead of the
     * default room name.
     */
    public boolean newFlagEnabled = false;

    /**
     * Set by the owner. While it is null, clicks do nothing, and the new flag also stays visible.
     */
    public OnItemClickListener itemClickListener;

    /**
     * 设置设备列表: the shown items are rebuilt from the devices
     *
     * @param showNewFlag whether items without a room show the set-room prompt
     * @param devices the devices
     */
    public final synchronized void setDevice(boolean showNewFlag, List<ThirdPartyDevice> devices) {
        // Stored before the rebuild so that the refresh below binds with the new setting.
        newFlagEnabled = showNewFlag;
        // A fresh list of capacity 10. A null devices argument leaves it empty, which gives zero
        // rows.
        items = new ArrayList<>(10);
        if (devices != null) {
            for (ThirdPartyDevice device : devices) {
                addDevice(device);
            }
        }
        // A full refresh, because the whole list was replaced.
        notifyDataSetChanged();
    }

    /**
     * 加入设备项
     *
     * @param device item
     */
    public final synchronized void addDevice(ThirdPartyDevice device) {
        // Null devices are skipped, so the row count can be smaller than the size of the input
        // list.
        if (device == null) {
            return;
        }
        ThirdPartyShowItem showItem = new ThirdPartyShowItem();
        // The room name comes from the extend data. A null value makes onBindViewHolder show the
        // prompt or the default room.
        showItem.setArea((device.getExtendData() != null) ? device.getExtendData().getRoomName() : null);
        showItem.setDeviceName(getDeviceName(device));
        DeviceInfoEntity deviceInfo = device.getDevInfo();
        // Stays empty when device info is missing and is still passed to the URI builder along
        // with the device id.
        String productId = "";
        if (deviceInfo != null) {
            productId = deviceInfo.getProductId();
        }
        showItem.setDeviceAvatar(DeviceUriCommUtils.getOnlineDeviceUri(productId, device.getDevId()));
        showItem.setDeviceId(device.getDevId());
        showItem.setNew(device.isNewDevice());
        // Appends to the list that items currently points to. A direct call does not notify the
        // adapter, so the caller must trigger a refresh.
        items.add(showItem);
    }


    /**
     * 获取设备显示名称
     *
     * @param thirdPartyDevice ThirdPartyDevice
     * @return string
     */
    public final String getDeviceName(ThirdPartyDevice thirdPartyDevice) {
        if (thirdPartyDevice == null) {
            return "";
        }
        // 优先使用设备名称
        String devName = thirdPartyDevice.getDevName();
        if (!TextUtils.isEmpty(devName)) {
            return devName;
        }
        // Reached only when the device has no name of its own. The fallback then tries the
        // product's spread name, then the device type name, or the unknown-device string if there
        // is no device info.
        Logger2.warn(true, "ThirdDeviceListAdapter", new Object[] {"device name is null"});
        DeviceInfoEntity deviceInfo = thirdPartyDevice.getDevInfo();
        if (deviceInfo == null) {
            Logger2.warn(true, "ThirdDeviceListAdapter", new Object[] {"deviceInfo is null"});
            // Without device info there is no product id or type to fall back on, so the localized
            // unknown-device string is returned.
            return AppContext2.getAppContext().getString(R.string.ifttt_unknown_device_name);
        }
        // 其次使用产品对应的设备名称
        String productId = deviceInfo.getProductId();
        // Stays empty when the product id is empty or BackgroundWorker has no entry for it, so the
        // result falls through to the type name.
        String deviceStickerName = "";
        if (!TextUtils.isEmpty(productId)) {
            MainHelpEntity mainDeviceListEntity =
                    BackgroundWorker.getSingleDevice(productId);
            if (mainDeviceListEntity != null) {
                deviceStickerName = GetDeviceInfoUtils.getDeviceNameSpreading(mainDeviceListEntity);
            }
        }
        if (!TextUtils.isEmpty(deviceStickerName)) {
            return deviceStickerName;
        }
        // 内容为设备类型名称
        return GetDeviceInfoUtils.getDeviceTypeName(deviceInfo.getDeviceType());
    }

    /**
     * 获取列表中item的个数
     *
     * @return 当前列表的item个数
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (items.size() > 0) {
            count = items.size();
        }

        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        if (!(holder instanceof DeviceViewHolder))
        {
            return;
        }

        final DeviceViewHolder deviceHolder = (DeviceViewHolder)holder;
        // Installed on every bind. The listener reads the adapter position at click time, so it
        // reports the right row even after the rows shift without a rebind.
        deviceHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 隐藏新品标志
                if (itemClickListener != null)
                {
                    // Hides the badge only in the view. The item's isNew value is unchanged, so
                    // the next bind of this row shows the badge again.
                    deviceHolder.newFlagView.setVisibility(View.GONE);
                    int currentPosition = deviceHolder.getAdapterPosition();
                    // getAdapterPosition returns -1 (NO_POSITION) when the holder was removed
                    // before the click was handled, and such clicks are dropped.
                    if (currentPosition >= 0 && currentPosition < items.size())
                    {
                        itemClickListener.onItemClick(view, currentPosition, items.get(currentPosition));
                    }
                }
            }
        });

        // Checked after the listener is set, so even a holder with an invalid position keeps a
        // click handler.
        if (position < 0 || position >= items.size())
        {
            Logger2.info(true, "ThirdDeviceListAdapter", new Object[] {"position is invalid"});
            return;
        }

        ThirdPartyShowItem item = items.get(position);
        deviceHolder.nameView.setText(item.getDeviceName());

        String area = item.getArea();
        String defaultRoom = context.getString(R.string.smarthome_device_default_groupname);
        int redDotVisibility = View.GONE;

        // 区域为空时，按开关显示需要设置房间的提示或默认房间名
        if (TextUtils.isEmpty(area))
        {
            // Example: with an empty area and newFlagEnabled true, the row shows the need-set-room
            // text and a visible red dot. With newFlagEnabled false, it shows the default group
            // name and the dot stays GONE.
            if (newFlagEnabled)
            {
                area = context.getString(R.string.smarthome_third_part_need_set_room);
                redDotVisibility = View.VISIBLE;
            }
            else
            {
                area = defaultRoom;
            }
        }
        deviceHolder.areaView.setText(area);
        // Reset on every bind, because a recycled holder may still show the dot from its previous
        // row.
        deviceHolder.redDotView.setVisibility(redDotVisibility);
        deviceHolder.newFlagView.setVisibility(item.isNew() ? View.VISIBLE : View.GONE);

        // Falls back to DeviceImageLoader.defaultIconResId when the avatar cannot be shown.
        DeviceImageLoader.loadSquareImage(deviceHolder.avatarView, item.getDeviceAvatar(),
                DeviceImageLoader.defaultIconResId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            return null;
        }

        // Must run before any bind, because onBindViewHolder reads its strings through this
        // context.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.third_device_list_item, parent, false);
        return new DeviceViewHolder(view);
    }

    /**
     * 设备列表项的ViewHolder对象
     *
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView avatarView;

        public TextView nameView;

        public ImageView newFlagView;

        public TextView areaView;

        public ImageView redDotView;

        /**
         * ViewHolder构造函数
         *
         * @param view 拿到整个view层级
         */
        public DeviceViewHolder(View view)
        {
            super(view);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_device_avatar);
            this.nameView = (TextView) view.findViewById(R.id.tv_jd_device_name);
            this.newFlagView = (ImageView) view.findViewById(R.id.image_view_new);
            this.areaView = (TextView) view.findViewById(R.id.tv_jd_area);
            this.redDotView = (ImageView) view.findViewById(R.id.image_view_red_dot);

            // 按条件选择新品标志的图片
            int resourceId = LogMasker.isFeatureEnabled()
                    ? R.drawable.smarthome_device_new_flag_ch : R.drawable.smarthome_device_new_flag;
            // The badge image is chosen once per holder from LogMasker.isFeatureEnabled(), not on
            // each bind.
            this.newFlagView.setImageResource(resourceId);
        }
    }
}
