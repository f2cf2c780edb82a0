/*
 * Shows a list of settings rows in a RecyclerView, each with a title, a right-hand subtitle and a
 * divider line. The row data is a list of CustomSettingsItem held by reference and swapped in
 * through updateData, which redraws every row. Binding fills the texts, hides the divider only on
 * the last row, and attaches a CustomSettingsClickListener built from this adapter, the row's item
 * and its position.
 */
package com.huawei.smarthome.about.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CustomSettingsClickListener;
import cafebabe.CustomSettingsItem;

import com.huawei.app.about.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 云服务自定义设置列表适配器
 */
public class CustomSettingsListAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate each row; the constructor rejects null here with a NullPointerException.
     */
    public Context context;

    public OnItemClickListener onItemClickListener;

    /**
     * Held by reference, not copied, so changes the caller makes to this list reach the screen
     * only after a later notify call; may be null when the constructor gets null data.
     */
    public List<CustomSettingsItem> items;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param data data
     */
    public CustomSettingsListAdapter(@NonNull Context context, ArrayList<CustomSettingsItem> data) {
        this.context = Objects.requireNonNull(context);
        this.items = data;
    }

    /**
     * 修改数据
     *
     * @param data 数据
     */
    public void updateData(ArrayList<CustomSettingsItem> data) {
        // A null argument becomes an empty list instead of null, so the adapter then shows zero
        // rows.
        if (data == null) {
            this.items = new ArrayList<>(10);
        } else {
            this.items = data;
        }
        // No diff is computed, so every visible row is rebound after each update.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which covers a constructor call with null data.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder, which only creates CustomSettingsViewHolder
        // instances.
        CustomSettingsViewHolder customSettingsViewHolder = (CustomSettingsViewHolder) holder;
        // If the position is out of range, the holder keeps whatever a previous binding put in it.
        if (items != null && items.size() > position && position >= 0) {
            CustomSettingsItem customSettingsItem = items.get(position);
            // A null or empty title and subtitle both show as an empty string, so a recycled row
            // never keeps old text.
            customSettingsViewHolder.titleView.setText(
                TextUtils.isEmpty(customSettingsItem.title) ? "" : customSettingsItem.title);
            customSettingsViewHolder.rightTextView.setText(
                TextUtils.isEmpty(customSettingsItem.subTitle) ? "" : customSettingsItem.subTitle);
            // Only the last row hides its divider line; a rebound row gets it back.
            if (position >= items.size() - 1) {
                customSettingsViewHolder.linesView.setVisibility(View.GONE);
            } else {
                customSettingsViewHolder.linesView.setVisibility(View.VISIBLE);
            }
            // A fresh listener is made on each bind, so it carries this binding's item and
            // position.
            customSettingsViewHolder.itemLayout.setOnClickListener(
                new CustomSettingsClickListener(this, customSettingsItem, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_cloud_settings_item, viewGroup, false);
        return new CustomSettingsViewHolder(view, null);
    }

    public static class CustomSettingsViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;

        public TextView titleView;

        public TextView rightTextView;

        public View linesView;

        public CustomSettingsViewHolder(View itemView, CustomSettingsClickListener listener) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.custom_cloud_settings_item);
            titleView = itemView.findViewById(R.id.title);
            rightTextView = itemView.findViewById(R.id.tv_right_txt);
            linesView = itemView.findViewById(R.id.custom_cloud_settings_lines);
        }
    }

    /**
     * item点击接口
     */
    public interface OnItemClickListener {
        /**
         * item 点击回调
         *
         * @param customSettingsItem 显示数据
         * @param position 下标
         */
        void onItemClick(CustomSettingsItem customSettingsItem, int position);
    }
}
