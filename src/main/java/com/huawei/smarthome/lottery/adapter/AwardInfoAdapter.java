/*
 * Shows awards as RecyclerView items, each with a name and a square picture. onCreateViewHolder
 * inflates item_lottery_award_info, and the holder sizes its width to the screen type once per
 * created view. onBindViewHolder takes the entity at the position from awardInfoList and hands it
 * to bindData; the item count is the list size.
 */
package com.huawei.smarthome.lottery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.Logger2;
import cafebabe.DeviceImageLoader;
import cafebabe.WindowUtils;

import com.huawei.smarthome.common.entity.lottery.entity.AwardDetailEntity;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import cafebabe.StringUtils2;

/**
 * 可用奖品展示
 **/

public class AwardInfoAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty with an initial
     * capacity of 10.
     */
    public final ArrayList<AwardDetailEntity> awardInfoList;

    public AwardInfoAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        awardInfoList = new ArrayList<>(10);
    }

    @Override
    public int getItemCount() {
        return awardInfoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AwardInfoViewHolder viewHolder = (AwardInfoViewHolder) holder;
        int size = awardInfoList.size();
        // A position past the end is logged and the holder keeps whatever it showed before; a null
        // entity or holder is likewise skipped.
        if (position >= size) {
            Logger2.error(true, "AwardInfoAdapter", new Object[]{"AwardInfoList size more than the position"});
        } else {
            AwardDetailEntity awardDetailEntity = awardInfoList.get(position);
            if (awardDetailEntity != null && viewHolder != null) {
                AwardInfoViewHolder.bindData(viewHolder, awardDetailEntity);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_lottery_award_info, parent, false);
        return new AwardInfoViewHolder(view);
    }

    /**
     * AwardInfoAdapter的ViewHolder，避免每次重新绘制耗费资源
     */
    public static final class AwardInfoViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final ImageView pictureView;

        public AwardInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.item_lottery_award_iv_picture);
            nameView = itemView.findViewById(R.id.item_lottery_award_tv_name);
            // Width rules are tried in order: pad_land first, then an expanded foldable, then
            // pad_port, and any other screen keeps the inflated width. Each formula removes a
            // fixed amount from a span width and divides the rest; for pad_land, a span of 1072 px
            // gives (1072 - 72) / 7 ≈ 142.9 px per item.
            String type = WindowUtils.getDeviceScreenType(itemView.getContext());
            // pad_land类型
            if (StringUtils2.isEqual(type, "pad_land")) {
                WindowUtils.setWidthValue(itemView,
                    (WindowUtils.getSpanWidthPx(itemView.getContext(), 8, 1)
                        - 72.0F)
                        / 7.0F, true);
            } else if (WindowUtils.isFoldableDevice() && WindowUtils.isScreenExpanded(itemView.getContext())) {
                // For an expanded foldable, a span of 436 px gives (436 - 36) / 4 = 100 px.
                WindowUtils.setWidthValue(itemView,
                    (WindowUtils.getSpanWidthPx(itemView.getContext(), 4, 1)
                        - 36.0F)
                        / 4.0F, true);
            } else if (StringUtils2.isEqual(type, "pad_port")) {
                // For pad_port, a span of 648 px gives (648 - 48) / 5 = 120 px.
                WindowUtils.setWidthValue(itemView,
                    (WindowUtils.getSpanWidthPx(itemView.getContext(), 6, 1)
                        - 48.0F)
                        / 5.0F, true);
            }
        }

        /**
         * Called only with a non-null entity from onBindViewHolder; the picture goes through
         * loadSquareImage with the default callback.
         */
        public static void bindData(AwardInfoViewHolder holder, AwardDetailEntity awardItem) {
            String productName = awardItem.getAwardName();
            holder.nameView.setText(productName);
            DeviceImageLoader.loadSquareImage(holder.pictureView, awardItem.getItemPicture(),
                DeviceImageLoader.DEFAULT_CALLBACK);
        }
    }
}
