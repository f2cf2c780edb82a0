/*
 * Shows a list of InnerDeviceItem entries as icons in a two-column grid. The inner adapter reads
 * mItems directly, inflates one card_inner_list row per item and has ImageLoader fill its icon
 * from a URL string. The constructor wires the grid layout manager and the adapter itself. It also
 * turns off nested scrolling, so the view does not take part in nested scrolling with an enclosing
 * scrolling parent.
 */
package com.huawei.smarthome.homeskill.render.card.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ImageLoader;
import cafebabe.InnerDeviceItem;

import com.huawei.smarthome.homeskill.R;
import com.huawei.uikit.phone.hwrecyclerview.widget.HwRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片内的设备列表
 */
public class CardInnerDeviceListView extends HwRecyclerView {
    public Context mContext;
    /**
     * Backing list read by the adapter on every bind; after changing it, mAdapter must be notified
     * for the grid to update.
     */
    public List<InnerDeviceItem> mItems = new ArrayList<>();
    public DeviceAdapter mAdapter;
    public GridLayoutManager mLayoutManager;

    /**
     * 设备列表适配器
     */
    public class DeviceAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The cast holds because onCreateViewHolder returns only DeviceViewHolder instances.
            DeviceViewHolder item = (DeviceViewHolder) viewHolder;
            if (i < mItems.size()) {
                InnerDeviceItem data = mItems.get(i);
                if(data == null) {
                    // throw null raises a NullPointerException, so a null entry fails the bind.
                    throw null;
                }
                String iconUrl = null;
                // A non-empty base gets "/iconB.png" appended, e.g. "a" becomes "a/iconB.png";
                // null or empty becomes "".
                iconUrl = TextUtils.isEmpty(iconUrl) ? "" : iconUrl + "/iconB.png";

                ImageLoader.loadImage(item.mIcon, iconUrl);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds item views to itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_inner_list, parent, false);
            return new DeviceViewHolder(view);
        }
    }

    /**
     * 设备图标的视图持有者
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIcon;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            this.mIcon = itemView.findViewById(R.id.inner_device_icon);
        }
    }

    public CardInnerDeviceListView(@NonNull Context context) {
        this(context, null);
    }

    public CardInnerDeviceListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInnerDeviceListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.mAdapter = new DeviceAdapter();
        // Two spans in the default vertical orientation: five items fill three rows, the last
        // holding one icon.
        this.mLayoutManager = new GridLayoutManager(mContext, 2);
        this.setLayoutManager(mLayoutManager);
        this.setAdapter(mAdapter);
        setNestedScrollingEnabled(false);
    }
}
