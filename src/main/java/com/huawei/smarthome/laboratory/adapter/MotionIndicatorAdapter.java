/*
 * Drives an indicator list with one tab per DetailsEntity, each labelled with the room name looked
 * up from the entity's room id. selectedIndex decides which tab gets the "on" text color. Each row
 * gets an IndicatorItemClickListener built with this adapter and its position. Tab widths are
 * parentView's width divided among at most four tabs.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.FamilyCareUtils;
import cafebabe.IndicatorItemClickListener;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.entity.DetailsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 细节页的指示器adapter
 */
public class MotionIndicatorAdapter extends RecyclerView.Adapter {
    /**
     * maximum span numbers.
     */
    private static final int MAX_SPAN = 4;
    /**
     * Copied once from the constructor argument, so later changes to the caller's list are not
     * seen.
     */
    public List<DetailsEntity> entities = new ArrayList<>();

    /**
     * Index of the tab drawn with the "on" color, starting at the first tab; changing it takes
     * effect only when rows are bound again.
     */
    public int selectedIndex = 0;

    /**
     * 指示器点击回调
     */
    public interface IndicatorClickListener {
        /**
         * @param position the tapped indicator row
         */
        void onIndicatorClick(int position);
    }

    /**
     * Slot for a tap callback; the constructor does not set it.
     */
    public IndicatorClickListener listener;
    public View parentView;

    public MotionIndicatorAdapter(View parentView, @NonNull List<DetailsEntity> details) {
        entities.addAll(details);
        this.parentView = parentView;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IndicatorViewHolder viewHolder = (IndicatorViewHolder) holder;
        if (entities.size() > position) {
            DetailsEntity entity = entities.get(position);
            viewHolder.text.setText(FamilyCareUtils.getRoomName(entity.getRoomId()));
            if (selectedIndex == position) {
                viewHolder.text.setTextColor(
                    ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.hwsubtab_emui_subtab_text_on));
            } else {
                viewHolder.text.setTextColor(
                    ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.hwsubtab_emui_subtab_text_off));
            }
            // A new listener that captures this bound position replaces the holder's previous one
            // on every bind.
            viewHolder.itemView.setOnClickListener(new IndicatorItemClickListener(this, position));
            // 设置每部分的长度
            if (parentView != null && !entities.isEmpty()) {
                ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                // Width is the parent width divided by min(count, 4): two tabs on a 1080px parent
                // get 540px each, and six tabs get 270px each, so together they span wider than
                // the parent.
                int trackNum = entities.size();
                if (trackNum > MAX_SPAN) {
                    trackNum = MAX_SPAN;
                }
                // 一般情况设置最多显示4个
                params.width = parentView.getWidth() / trackNum;
                viewHolder.itemView.setLayoutParams(params);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_indicator_item, parent, false);
        return new IndicatorViewHolder(view);
    }

    /**
     * 指示器viewholder
     */
    public class IndicatorViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public IndicatorViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.indicator_item_txt);
        }
    }
}
