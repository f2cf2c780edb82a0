/*
 * Binds a list of MainHelpEntity products to rows that show a name, an icon, an arrow and an
 * optional tag. The caller's list is kept by reference, so counts and binds read whatever that
 * list holds at the time RecyclerView asks. Each bind takes the display name from
 * GetDeviceInfoUtils, builds an icon URL from the device id and loads it with a default fallback,
 * shows the tag for only one platform value, and attaches an EncyclopediaItemClickListener with
 * the adapter, position and entity. DevicesLinearItemDecoration adds vertical gaps between the
 * rows of a linear list.
 */
package com.huawei.smarthome.encyclopedia.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceImageLoader;
import cafebabe.DeviceLayoutUtils;
import cafebabe.EncyclopediaItemClickListener;
import cafebabe.AppLogger;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.operation.R;

import java.util.List;

/**
 * 百科首页，产品视频库的数据适配器
 *
 */
public class EncyclopediaDevicesRecyclerAdapter extends RecyclerView.Adapter
{
    /**
     * Stays null when the constructor received null; getItemCount turns that into 0.
     */
    public List<MainHelpEntity> devices;
    public OnDeviceItemClickListener listener;

    /**
     * 品类列表的item布局的holder
     *
     */
    public static class DevicesViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * 条目的根布局
         */
        public RelativeLayout rootLayout;

        /**
         * 产品图片
         */
        public ImageView deviceImage;

        /**
         * 右箭头图片
         */
        public ImageView arrowImage;

        /**
         * 产品名称
         */
        public TextView nameText;

        /**
         * 极简精选文字
         */
        public TextView smartSelectText;

        /**
         * 生成产品说明书数据适配器的ViewHolder
         *
         * @param view 需要绑定的产品说明书数据适配器布局
         * @param listener 页面的item点击回调
         */
        public DevicesViewHolder(View view, EncyclopediaItemClickListener listener)
        {
            super(view);
            // All five views are looked up once here, so onBindViewHolder only changes their
            // content.
            rootLayout = view.findViewById(R.id.encyclopedia_device_item_root_rl);
            deviceImage = view.findViewById(R.id.encyclopedia_item_device_image);
            arrowImage = view.findViewById(R.id.encyclopedia_item_right_arrow_image);
            nameText = view.findViewById(R.id.encyclopedia_item_description_name);
            smartSelectText = view.findViewById(R.id.encyclopedia_item_description_smart_select);
        }
    }

    /**
     * 产品说明书数据适配器
     *
     * @param devices 百科产品说明书列表
     */
    public EncyclopediaDevicesRecyclerAdapter(List<MainHelpEntity> devices)
    {
        // A null list is logged and devices stays null, so the list shows no rows.
        if (devices == null)
        {
            AppLogger.error(true, "EncyclopediaDevicesRecyclerAdapter",
                new Object[] {"ProductLibraryDevicesRecyclerAdapter param is null"});
            return;
        }
        this.devices = devices;
    }

    @Override
    public int getItemCount()
    {
        if (devices == null)
        {
            AppLogger.error(true, "EncyclopediaDevicesRecyclerAdapter",
                new Object[] {"list null and getItemCount is 0"});
            return 0;
        }
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        // 列表数据展示
        DevicesViewHolder devicesholder = (DevicesViewHolder) viewHolder;
        // Checks that the data exists, the holder cast produced an object, and the position is
        // inside the list before calling get.
        if (devices == null || devicesholder == null || position < 0 || position >= devices.size())
        {
            AppLogger.error(true, "EncyclopediaDevicesRecyclerAdapter", new Object[] {"onBindViewHolder param error"});
            return;
        }
        MainHelpEntity device = devices.get(position);
        // A null entry is logged and its row is left without content or a click listener from this
        // bind.
        if (device == null)
        {
            AppLogger.error(true, "EncyclopediaDevicesRecyclerAdapter", new Object[] {"onBindViewHolder MainHelpEntity is null"});
            return;
        }
        // The shown name comes from GetDeviceInfoUtils applied to the whole entity, not from a
        // single field.
        String deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(device);
        devicesholder.nameText.setText(deviceName);
        // The icon URL is keyed by the device id, with a null second argument and the fixed file
        // name "iconB.png".
        String url = DeviceImageLoader.getDeviceIconUrlByRegion(device.getDeviceId(), null, "iconB.png");
        // The image is loaded only when an icon URL exists; otherwise the default image is shown.
        if (!TextUtils.isEmpty(url))
        {
            // The same default drawable is passed for both fallback arguments of the loader.
            DeviceImageLoader.loadImageByUrl(devicesholder.deviceImage, url, R.drawable.encyclopedia_device_default,
                R.drawable.encyclopedia_device_default);
        }
        else
        {
            // Setting the default explicitly also replaces any image left in a recycled holder.
            devicesholder.deviceImage.setImageResource(R.drawable.encyclopedia_device_default);
        }
        // The tag shows only when the platform exactly equals "smartSelectedEco"; TextUtils.equals
        // returns false for a null platform. Both branches set the visibility, so a recycled row
        // never keeps the previous row's state.
        if (TextUtils.equals("smartSelectedEco", device.getPlatform()))
        {
            devicesholder.smartSelectText.setVisibility(View.VISIBLE);
        }
        else
        {
            devicesholder.smartSelectText.setVisibility(View.GONE);
        }
        devicesholder.arrowImage.setImageResource(R.drawable.icon_back_big);

        // 设置条目点击事件
        devicesholder.itemView.setOnClickListener(new EncyclopediaItemClickListener(EncyclopediaDevicesRecyclerAdapter.this, position, device));
        // The root layout is adjusted with the arguments 2 and 0, the same values the search
        // adapter passes.
        DeviceLayoutUtils.adjustItemLayout(devicesholder.rootLayout, devicesholder.rootLayout.getContext(), 2, 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // A null parent or context is logged and no holder is created.
        if (parent == null)
        {
            AppLogger.error(true, "EncyclopediaDevicesRecyclerAdapter", new Object[] {"onCreateViewHolder param error"});
            return null;
        }
        Context context = parent.getContext();
        if (context == null)
        {
            AppLogger.error(true, "EncyclopediaDevicesRecyclerAdapter", new Object[] {"onCreateViewHolder context is null"});
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.encyclopedia_devices_item, parent, false);
        // No listener is given to the holder; click handling is attached per position in
        // onBindViewHolder.
        DevicesViewHolder holder = new DevicesViewHolder(view, null);
        return holder;
    }

    /**
     * 线性列表的item分割间距
     *
     */
    public static class DevicesLinearItemDecoration extends RecyclerView.ItemDecoration
    {
        /**
         * Vertical gap in pixels used by getItemOffsets.
         */
        public int spacing = 0;

        /**
         * 构造函数
         *
         * @param space item之间的间距
         */
        public DevicesLinearItemDecoration(int space)
        {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            if (outRect == null || view == null || state == null || parent == null)
            {
                return;
            }
            // The base call zeroes outRect; every branch below then sets all four sides.
            super.getItemOffsets(outRect, view, parent, state);
            // Only RecyclerView layout params carry the adapter position used below.
            if (!(view.getLayoutParams() instanceof RecyclerView.LayoutParams))
            {
                return;
            }

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            if (lp == null)
            {
                return;
            }
            int pos = lp.getViewAdapterPosition();
            // Example with 4 items and spacing 16: position 0 gets no offset, positions 1 and 2
            // get top 16, and position 3 gets top 16 and bottom 16. With a single item the first
            // branch wins, so no bottom gap is added.
            if (pos == 0)
            {
                outRect.set(0, 0, 0, 0);
            }
            else if (pos == state.getItemCount() - 1)
            {
                outRect.set(0, spacing, 0, spacing);
            }
            else
            {
                outRect.set(0, spacing, 0, 0);
            }
        }
    }

    public interface OnDeviceItemClickListener
    {
    }
}
