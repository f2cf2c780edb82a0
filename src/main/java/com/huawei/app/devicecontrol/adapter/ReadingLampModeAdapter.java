/*
 * Binds reading-lamp mode items to rows of icon and title. An item whose state is 1 gets the lamp
 * "open" text color and a selected icon, and any other item is drawn in black. Each row's layout
 * gets a ModeItemClickListener built with this adapter and the bound item. The adapter keeps the
 * caller's list by reference, not a copy.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.Logger2;
import cafebabe.ImageViewUtils;
import cafebabe.ModeItem;
import cafebabe.ModeItemClickListener;

import com.huawei.smarthome.common.ui.view.SmartSizeTextView;
import com.huawei.smarthome.devicecontrol.R;

import java.util.List;

public class ReadingLampModeAdapter extends RecyclerView.Adapter {
    public Context context;

    public List<ModeItem> modes;

    /**
     * Public callback field; this class neither sets nor calls it.
     */
    public ModeClickListener listener;

    public ReadingLampModeAdapter(Context context, List<ModeItem> modes) {
        this.context = context;
        this.modes = modes;
    }

    @Override
    public int getItemCount() {
        return modes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null holder still passes the cast, so the null check below catches it.
        ModeViewHolder modeViewHolder = (ModeViewHolder) holder;
        if (modeViewHolder == null) {
            Logger2.error(true, "ReadingLampModeAdapter", "onBindViewHolder holder null");
            return;
        }
        // Out-of-range positions and null items are logged and the row is left as it was last
        // bound.
        if (position >= modes.size() || position < 0) {
            Logger2.error(true, "ReadingLampModeAdapter", "onBindViewHolder position error");
            return;
        }
        ModeItem item = modes.get(position);
        if (item == null) {
            Logger2.error(true, "ReadingLampModeAdapter", "onBindViewHolder entity null");
            return;
        }
        ImageViewUtils.loadImage(modeViewHolder.iconView, item.icon, 16);
        modeViewHolder.titleText.setText(item.title);
        // Example: state 1 gives the open color and a selected icon; state 0 or any other value
        // gives black text and an unselected icon.
        modeViewHolder.titleText.setTextColor(item.state == 1 ? ContextCompat.getColor(context,
            R.color.device_control_lamp_text_open_color) : Color.BLACK);
        modeViewHolder.iconView.setSelected(item.state == 1);
        // The listener captures the item itself rather than the position.
        modeViewHolder.layout.setOnClickListener(new ModeItemClickListener(this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reading_lamp_mode, parent, false);
        return new ModeViewHolder(view);
    }

    @FunctionalInterface
    public interface ModeClickListener {
        /**
         * 设置支持模式
         *
         * @param position 位置
         */
        void onModeSelected(int position);
    }

    public class ModeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layout;

        public SmartSizeTextView titleText;

        public ImageView iconView;

        public ModeViewHolder(View view) {
            super(view);
            layout = (LinearLayout) view.findViewById(R.id.ll_reading_lamp_mode);
            titleText = (SmartSizeTextView) view.findViewById(R.id.tv_reading_lamp_mode);
            iconView = (ImageView) view.findViewById(R.id.iv_reading_lamp_mode);
        }
    }
}
