/*
 * Shows a two-level device list in which each DeviceData becomes a header row with its title and a
 * nested list of its ChildBean devices. Binding reuses the ChildAdapter already on a recycled
 * header's inner list and swaps in the new children, or creates a layout manager and a fresh
 * ChildAdapter on first bind. The inner adapter binds each child's icon, name, status and buy
 * label, and a listType of "owned_list" hides the buy label and arrow. The outer list is kept by
 * reference, not copied.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;
import cafebabe.AppLogger;
import cafebabe.DeviceImageLoader;
import cafebabe.StringUtils2;
import cafebabe.ChildItemClickListener;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.entity.DeviceData;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;

/**
 * 嵌套设备列表的adapter.
 */
public class NestedRecycleAdapter extends RecyclerView.Adapter {
    /**
     * 列表类型
     */
    public String listType;
    private static final String TAG = "NestedRecycleAdapter";

    /**
     * Kept by reference from the constructor; a null list gives zero rows.
     */
    public List<DeviceData> mLabList;

    /**
     * Holds the inner adapter found on the holder being bound; reset to null at the start of every
     * bind.
     */
    public ChildAdapter childAdapter;

    public Context context;

    /**
     * init NestedRecycleAdapter.
     *
     * @param labList 设备数据列表
     * @param context context
     */
    public NestedRecycleAdapter(List<DeviceData> labList, Context context) {
        this.mLabList = labList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mLabList == null ? 0 : mLabList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int type) {
        ViewHolder vh = (ViewHolder) viewHolder;
        // The position parameter is named type here; a null list or an out-of-range position
        // leaves the holder unbound.
        if (mLabList == null || mLabList.size() <= type) {
            return;
        }

        DeviceData deviceData = mLabList.get(type);

        vh.subHeaderTitle.setText(deviceData.getTitle());

        // Cleared first so an adapter left over from a previous bind is never applied to a
        // different holder's list.
        childAdapter = null;
        if (vh.childRecycler.getAdapter() instanceof ChildAdapter) {
            childAdapter = (ChildAdapter) vh.childRecycler.getAdapter();
        }

        // First bind of this holder: the inner list gets its own layout manager and a new adapter.
        // ChildAdapter ignores its index argument.
        if (childAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            vh.childRecycler.setLayoutManager(linearLayoutManager);
            vh.childRecycler.setAdapter(new ChildAdapter(deviceData.getChildBeanList(), type));
        } else {
            // Recycled holder: the existing inner adapter is pointed at this header's children and
            // fully redrawn, so no new adapter is made per bind.
            childAdapter.childBeans = deviceData.getChildBeanList();
            childAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemHeader = LayoutInflater.from(context).inflate(R.layout.devicelist_item_parent, viewGroup, false);
        // The ViewHolder constructor, which runs next, sets a different color on this same title
        // view, and that later color is the one that stays.
        int mainBgColor = ContextCompat.getColor(context, R.color.laboratory_main_bg);
        itemHeader.findViewById(R.id.title_ll).setBackgroundColor(mainBgColor);
        return new ViewHolder(itemHeader);
    }

    /**
     * RecyclerView子item的Adapter.
     */
    public class ChildAdapter extends RecyclerView.Adapter {
        /**
         * Replaced directly by the outer adapter on rebind; null gives zero rows.
         */
        public List<DeviceData.ChildBean> childBeans;

        public ChildAdapter(List<DeviceData.ChildBean> beans, int index) {
            this.childBeans = beans;
        }

        @Override
        public int getItemCount() {
            return childBeans == null ? 0 : childBeans.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder childHolder, int position) {
            ChildViewHolder holder = (ChildViewHolder) childHolder;
            // Each bad input is logged and the row is left untouched.
            if (holder == null || position <= -1 || childBeans == null) {
                AppLogger.warn(true, TAG, "onBindViewHolder: Parameter error");
                return;
            }
            if (childBeans.isEmpty() || position > childBeans.size() - 1) {
                AppLogger.warn(true, TAG, "onBindViewHolder: out of bounds array");
                return;
            }
            DeviceData.ChildBean childBean = childBeans.get(position);
            if (childBean == null) {
                AppLogger.warn(true, TAG, "onBindViewHolder: childBean is null");
                return;
            }
            // When no icon URL is found the default icon is shown and the rest of the row is still
            // bound.
            String url = DeviceImageLoader.getDeviceIconUrlByRegion(childBean.getProductId(), null, "iconB.png");
            if (TextUtils.isEmpty(url)) {
                AppLogger.warn(true, TAG, "onBindViewHolder: url is empty.");
                holder.icon.setImageResource(R.drawable.device_img_default);
            } else {
                DeviceImageLoader.loadSquareImage(holder.icon, url, R.drawable.device_img_default);
            }
            // When a product id is present, the label is built by a helper from the id and "-",
            // with the device name appended; otherwise only the device name is used.
            String name = childBean.getProductId();
            if (!TextUtils.isEmpty(name)) {
                name = SharedHelpers.newBuilderPair(name, "-").append(childBean.getDeviceName()).toString();
            } else {
                name = childBean.getDeviceName();
            }
            holder.text1.setText(name);
            holder.text2.setText(childBean.getStatus());
            // Every row gets the buy label first; the owned list then hides it below.
            holder.textRight.setText(R.string.laboratory_to_buy);
            holder.itemView.setOnClickListener(new ChildItemClickListener(this, childBean));
            // For the owned list, the buy label and arrow are hidden; any other value, including
            // null, leaves them as inflated.
            if (StringUtils2.equalsNullSafe(listType, "owned_list")) {
                holder.textRight.setVisibility(View.GONE);
                holder.arrow.setVisibility(View.GONE);
            }
            // The separator line is hidden only under the last child: with three children,
            // positions 0 and 1 show it.
            if (position == childBeans.size() - 1) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with no parent view, so RecyclerView supplies default layout params when
            // the row is added.
            View inflate = null;
            if (context != null) {
                inflate = LayoutInflater.from(context).inflate(R.layout.devicelist_item_child, null);
            }
            return new ChildViewHolder(inflate);
        }

        /**
         * RecyclerView的子View.
         */
        public class ChildViewHolder extends RecyclerView.ViewHolder {
            public ImageView icon;
            public TextView text1;
            public TextView text2;
            public TextView textRight;
            public ImageView arrow;
            public View line;
            public View itemView;

            /**
             * Keeps the row in its own itemView field, which hides the base field but refers to
             * the same view.
             */
            public ChildViewHolder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.hwlistpattern_icon);
                text1 = itemView.findViewById(R.id.hwlistpattern_text1);
                text2 = itemView.findViewById(R.id.hwlistpattern_text2);
                textRight = itemView.findViewById(R.id.hwlistpattern_text_right);
                arrow = itemView.findViewById(R.id.hwlistpattern_arrow);
                line = itemView.findViewById(R.id.line);
                this.itemView = itemView;
            }
        }
    }

    /**
     * Header row holder; it is static because it uses only its own views and the app-wide color
     * lookup.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout titleLayout;
        public TextView subHeaderTitle;
        public HwRecyclerView childRecycler;

        public ViewHolder(View v) {
            super(v);
            this.titleLayout = v.findViewById(R.id.title_ll);
            this.subHeaderTitle = v.findViewById(R.id.sub_header_title);
            this.childRecycler = v.findViewById(R.id.rcv_child);
            titleLayout.setBackgroundColor(AppContextHelper.getColorById(R.color.emui_color_subbg));
        }
    }
}
