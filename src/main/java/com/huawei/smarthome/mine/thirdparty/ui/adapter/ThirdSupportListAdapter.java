/*
 * Shows a flat list of SupportItem entries as group headers and device rows, with each entry's
 * ItemType choosing its layout. getItemViewType returns the enum ordinal, onCreateViewHolder maps
 * ordinals back to holders, and onBindViewHolder fills whichever holder it gets. The data list
 * passed to the constructor is kept by reference. itemClickListener is read during binding, so
 * only rows bound after it is set become clickable.
 */
package com.huawei.smarthome.mine.thirdparty.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;
import cafebabe.ThirdSupportItemClickListener;
import cafebabe.DeviceImageLoader;

import com.huawei.smarthome.R;

import java.util.List;

/**
 * 支持品牌设备Adapter
 *
 */
public class ThirdSupportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 列表项类型
     *
     */
    public enum ItemType {
        /**
         * 设备分组标题
         */
        ITEM_TYPE_DEVICE_HEADER,

        /**
         * 设备项
         */
        ITEM_TYPE_DEVICE,

        /**
         * 占位
         */
        ITEM_TYPE_NULL,
    }

    /**
     * Created from the constructor's context and used for both row layouts.
     */
    public LayoutInflater inflater;

    public Context context;

    /**
     * The caller's list, not a copy; null gives zero rows.
     */
    public List<SupportItem> items;

    public ThirdSupportItemClickListener<SupportItem> itemClickListener;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param data     列表数据
     */
    public ThirdSupportListAdapter(Context context, List<SupportItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    /**
     * 获取列表中item个数
     *
     * @return 数量
     */
    @Override
    public int getItemCount() {
        return (items != null) ? items.size() : 0;
    }

    /**
     * 界面类型（含分组栏和设备项两种类型）
     *
     * @param position 当前数据的下标
     * @return 类型
     */
    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() <= position) {
            // Positions past the end map to ITEM_TYPE_NULL, and onCreateViewHolder returns no
            // holder for that type.
            return ItemType.ITEM_TYPE_NULL.ordinal();
        } else {
            SupportItem item = items.get(position);
            // The ordinal is the view type: header 0, device 1, null 2. Reordering the enum
            // changes these numbers.
            return item.itemType.ordinal();
        }
    }

    /**
     * 绑定item的显示样式以及对应数据对象
     *
     * @param holder   Item对象
     * @param position 当前数据的下标
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < 0 || items == null || items.size() <= position) {
            return;
        }

        SupportItem item = items.get(position);
        if (item == null) {
            return;
        }

        if (holder instanceof DeviceItemHolder) {
            DeviceItemHolder deviceHolder = (DeviceItemHolder) holder;
            View view = deviceHolder.itemView;
            // Checked at bind time. When the listener is null, no handler is attached, and a
            // recycled view keeps whatever handler it already had.
            if (itemClickListener != null) {
                // The lambda looks up the item at click time, using the position captured at bind
                // time.
                view.setOnClickListener(
                        clickedView -> itemClickListener.onItemClick(view, position, items.get(position)));
            }

            DeviceImageLoader.loadSquareImage(deviceHolder.avatarView, item.avatarUrl,
                    DeviceImageLoader.defaultIconResId);

            // The text is still set, but the model line is hidden right after.
            deviceHolder.modelView.setText(item.model);
            // 不显示型号
            deviceHolder.modelView.setVisibility(View.GONE);

            deviceHolder.nameView.setText(item.name);

            // Each item decides whether its detail section is shown.
            int visibility = item.detailVisible ? View.VISIBLE : View.GONE;
            deviceHolder.detailInfoLayout.setVisibility(visibility);
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Quantity 0 selects the plural form and is also the format argument. The header reads
            // item.name, a space, then the plural text in parentheses.
            String statusPluralsDescription = context.getResources()
                    .getQuantityString(R.plurals.smarthome_smarthome_device_groupbean_status_normal, 0, 0);
            StringBuilder stringBuilder = new StringBuilder();
            SharedHelpers.append(stringBuilder, item.name, " ", "(", statusPluralsDescription);
            String headerTitleDescription = stringBuilder.append(")").toString();
            headerHolder.headerView.setText(headerTitleDescription);
        }
    }

    /**
     * 创建viewHolder
     *
     * @param parent   父视图
     * @param viewType 视图类型
     * @return item对象
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ItemType.ITEM_TYPE_DEVICE.ordinal()) {
            View view = inflater.inflate(R.layout.third_support_device_list_item, parent, false);
            return new DeviceItemHolder(view);
        } else if (viewType == ItemType.ITEM_TYPE_DEVICE_HEADER.ordinal()) {
            View view = inflater.inflate(R.layout.item_upgrade_header, parent, false);
            return new HeaderViewHolder(view);
        } else {
            // ITEM_TYPE_NULL and any unknown type get a null holder.
            return null;
        }
    }

    /**
     * 分组栏Item对象
     *
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerView;

        public HeaderViewHolder(View view) {
            super(view);
            this.headerView = view.findViewById(R.id.text_header);
        }
    }

    /**
     * 设备项Item对象
     *
     */
    public static class DeviceItemHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public TextView modelView;

        public ImageView avatarView;

        public LinearLayout detailInfoLayout;

        public DeviceItemHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tv_device_name);
            this.modelView = view.findViewById(R.id.tv_device_model);
            this.avatarView = view.findViewById(R.id.iv_device_avatar);
            this.detailInfoLayout = view.findViewById(R.id.ll_detail_info);
        }
    }

    /**
     * 支持设备项目对象
     *
     */
    public static class SupportItem {
        public String name;

        public String model;

        public String avatarUrl;

        public String groupName;

        /**
         * Decides which layout and holder this entry uses through its ordinal.
         */
        public ItemType itemType;

        /**
         * Read on each bind to show or hide the row's detail section.
         */
        public boolean detailVisible;
    }
}
