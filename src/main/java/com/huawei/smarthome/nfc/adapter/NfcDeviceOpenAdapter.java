/*
 * Lists devices, one row per RoomManageEntity, so that one can be picked for the NFC entity given
 * at construction. Each row shows the device name and icon, plus the share source for a shared
 * device or the room name otherwise. Tapping a row builds a scene bundle for the NFC entity and
 * stores it through ScenarioInfoBuilder. It then requests the current home's devices with a
 * DeviceOpenCallback bound to this adapter.
 */
package com.huawei.smarthome.nfc.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceConverter;
import cafebabe.DeviceOpenCallback;
import cafebabe.Logger2;
import cafebabe.ScenarioInfoBuilder;
import cafebabe.StringUtils2;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.activity.CategoryManageActivity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;
import cafebabe.AiLifeDeviceApi;

/**
 * NfcDeviceOpenAdapter for selected device
 *
 */
public class NfcDeviceOpenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{
    public static final String TAG = NfcDeviceOpenAdapter.class.getSimpleName();

    public List<CategoryManageActivity.RoomManageEntity> roomList = null;

    /**
     * The scene type as a decimal string. Integer.parseInt reads it on every row tap, so it must
     * hold a valid int.
     */
    public String type = "1";

    /**
     * The NFC entity being configured. Its device id becomes the bundle's nfcId.
     */
    public AiLifeDeviceEntity deviceEntity;

    public NfcDeviceOpenAdapter(List<CategoryManageActivity.RoomManageEntity> roomList, String type,
            AiLifeDeviceEntity deviceEntity)
    {
        this.roomList = roomList;
        this.type = type;
        this.deviceEntity = deviceEntity;
    }

    /**
     * get size of table device list
     *
     * @return size of table device list
     */
    @Override
    public int getItemCount()
    {
        // The list passed to the constructor must not be null, because its size is read here
        // without a check.
        return roomList.size();
    }

    /**
     * create view holder for item of recycler view
     *
     * @param parent view group
     * @param viewType view type
     * @return back view holder type
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            return null;
        }
        View view = StringUtils2.inflateView(parent, R.layout.item_oneopen_device_detail, parent, false);
        OpenViewHolder holder = new OpenViewHolder(view);
        holder.contentLayout.setPadding(0, 0, 0, 0);
        return holder;
    }

    /**
     * bind item view to view holder
     *
     * @param viewHolder view holder item
     * @param position position of device list
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position)
    {
        if (viewHolder instanceof OpenViewHolder)
        {
            OpenViewHolder openViewHolder = (OpenViewHolder) viewHolder;
            // Guards against a null list or entity and against a position outside the list, for
            // example position 3 when there are only 3 rooms.
            if (roomList == null || roomList.size() <= position || position < 0 || deviceEntity == null)
            {
                return;
            }

            // 卡片自适应
            WindowUtils.setAdaptiveMargins(openViewHolder.itemView, 12, 2);
            CategoryManageActivity.RoomManageEntity entity = roomList.get(position);
            String deviceName = entity.getDeviceName();
            String from = entity.getFrom();
            // 分享设备显示来源, 其他显示房间名
            if (entity.isShared() && !TextUtils.isEmpty(from))
            {
                // The share source is cut at colons and only the first part is shown, so
                // "owner:extra" shows "owner". A value of ":" splits into an empty array, and the
                // length check then skips setText.
                String[] split = from.split(":");
                if (split.length > 0)
                {
                    openViewHolder.detailText.setText(split[0]);
                }
            }
            else if (!entity.isShared() && !TextUtils.isEmpty(entity.getRoomName()))
            {
                openViewHolder.detailText.setText(entity.getRoomName());
            }
            else
            {
                // The text is cleared explicitly because holders are recycled and would otherwise
                // keep a previous row's detail text.
                openViewHolder.detailText.setText("");
            }

            final String deviceId = entity.getDeviceId();
            // 是否需要提示TextView显示为其他人分享
            openViewHolder.fromOtherText.setVisibility(entity.isShared() ? View.VISIBLE : View.GONE);
            DeviceConverter.loadDeviceIcon(openViewHolder.sortIcon, deviceId, entity.getDeviceProdId());
            openViewHolder.nameText.setText(deviceName);

            // The home id is captured at bind time, so a tap uses the home that was current when
            // the row was bound.
            final String homeId = DataBaseApi.getCurrentHomeId();
            openViewHolder.contentLayout.setOnClickListener(view -> {
                Bundle b = new Bundle();
                // In the bundle, nfcId is the NFC entity, deviceId the tapped row's device and
                // name stays empty. Type is the parsed scene type, so "1" becomes 1.
                b.putString("nfcId", deviceEntity.getDeviceId());
                b.putString("deviceId", deviceId);
                b.putString("name", "");
                b.putInt("type", Integer.parseInt(type));
                ScenarioInfoBuilder.getInstance(deviceEntity).setSceneInfo(b);
                // The scene info is stored first, and the device request is issued only afterwards
                // with a callback that holds this adapter.
                AiLifeDeviceApi.getHomeHilinkDevices(1, homeId, new DeviceOpenCallback(this), 0x3, false);
            });
        }
        else
        {
            Logger2.log(true, TAG, "onBindViewHolder:Other RecyclerView.ViewHolder Types.");
        }
    }

    /**
     * Required by View.OnClickListener but left empty, since rows use their own lambda listeners.
     */
    @Override
    public void onClick(View v)
    {
    }

    /**
     * view holder about device list
     *
     */
    public static class OpenViewHolder extends RecyclerView.ViewHolder
    {
        public RelativeLayout contentLayout;

        public TextView nameText;

        public TextView detailText;

        public TextView fromOtherText;

        public ImageView sortIcon;

        /**
         * Caches the row's views from item_oneopen_device_detail. The adapter clears the
         * contentLayout padding after construction.
         */
        public OpenViewHolder(View view)
        {
            super(view);
            view.getContext();

            contentLayout = (RelativeLayout) view.findViewById(R.id.deviceopen_list_content);

            nameText = (TextView) view.findViewById(R.id.deviceopen_item_name);

            detailText = (TextView) view.findViewById(R.id.deviceopen_item_detail);

            sortIcon = (ImageView) view.findViewById(R.id.deviceopen_sort_icon);

            fromOtherText = (TextView) view.findViewById(R.id.deviceopen_item_fromother);
        }
    }
}
