package com.huawei.smarthome.deviceadd.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.DeviceImageLoader;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.utils.HandDevicesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices that can be added by hand, grouped: a category entry (MainCategory) is a header row
 * with the category name, a device entry (MainHelpEntity) a cell with icon and name that is passed
 * to itemSelectedListener when tapped.
 */
public class HandDeviceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CATEGORY = 0;

    private static final int TYPE_DEVICE = 1;

    private static final float PADDING_DP = 12.0f;

    private static final float ICON_DP = 48.0f;

    public Context context;

    /**
     * MainCategory headers, each followed by the MainHelpEntity devices of its category
     */
    public List<Object> dataList = new ArrayList<>(10);

    public ItemSelectedListener itemSelectedListener;

    public HandDeviceItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Told the device the user tapped.
     */
    public interface ItemSelectedListener {
        void onSelected(MainHelpEntity device);
    }

    /**
     * Lays the cells out again for the current configuration (screen size, columns).
     */
    public void refreshLayout() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.get(position) instanceof MainHelpEntity ? TYPE_DEVICE : TYPE_CATEGORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context viewContext = parent.getContext();
        int padding = dpToPx(viewContext, PADDING_DP);
        if (viewType == TYPE_CATEGORY) {
            TextView titleView = new TextView(viewContext);
            titleView.setPadding(padding, padding, padding, padding / 2);
            titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CategoryHolder(titleView);
        }
        LinearLayout cell = new LinearLayout(viewContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView iconView = new ImageView(viewContext);
        int iconSize = dpToPx(viewContext, ICON_DP);
        cell.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));
        TextView nameView = new TextView(viewContext);
        nameView.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.addView(nameView);
        return new DeviceHolder(cell, iconView, nameView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = dataList.get(position);
        if (holder instanceof CategoryHolder) {
            ((CategoryHolder) holder).titleView.setText(
                item instanceof HandDevicesManager.MainCategory ? ((HandDevicesManager.MainCategory) item).name : "");
            return;
        }
        if (!(holder instanceof DeviceHolder) || !(item instanceof MainHelpEntity)) {
            return;
        }
        MainHelpEntity device = (MainHelpEntity) item;
        DeviceHolder deviceHolder = (DeviceHolder) holder;
        deviceHolder.nameView.setText(device.getDeviceName());
        DeviceImageLoader.loadSquareImage(deviceHolder.iconView,
            DeviceImageLoader.getDeviceIconUrlByRegion(device.getDeviceId(), null, "iconB.png"), R.drawable.ic_equipment);
        deviceHolder.itemView.setOnClickListener(view -> {
            if (itemSelectedListener != null) {
                itemSelectedListener.onSelected(device);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    private static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /**
     * Header row of a category.
     */
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public CategoryHolder(TextView titleView) {
            super(titleView);
            this.titleView = titleView;
        }
    }

    /**
     * Cell of one device.
     */
    public static class DeviceHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;

        public final TextView nameView;

        public DeviceHolder(LinearLayout cell, ImageView iconView, TextView nameView) {
            super(cell);
            this.iconView = iconView;
            this.nameView = nameView;
        }
    }
}
