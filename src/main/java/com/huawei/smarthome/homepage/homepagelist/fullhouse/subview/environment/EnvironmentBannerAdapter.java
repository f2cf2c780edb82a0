/*
 * Binds EnvironmentBannerItem rows to EnvironmentBannerCardView cards in the environment banner
 * grid. EnvironmentBannerGroupView sets mItems and then calls notifyDataSetChanged. Each bind
 * fills in the room name, then either an offline state or up to two labelled status lines and a
 * device icon. Text sizing and AC-mode labels are handled by the card's helpers and its
 * modeStringIds table.
 */
package com.huawei.smarthome.homepage.homepagelist.fullhouse.subview.environment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.AppContextHelper;
import cafebabe.EnvironmentBannerItem;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.R;

import java.util.List;

/**
 * 环境监测banner列表adapter
 *
 */
public class EnvironmentBannerAdapter extends RecyclerView.Adapter {
    /**
     * Set directly by EnvironmentBannerGroupView; it may be a subList of that view's sorted list,
     * so it is read on every bind rather than copied.
     */
    public List<EnvironmentBannerItem> mItems;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (parent == null) {
            return null;
        }
        // Each card is inflated from house_environment_banner_card_item and wrapped in a new
        // holder.
        View view = SharedHelpers.inflateView(parent, R.layout.house_environment_banner_card_item, parent, false);
        return new EnvironmentBannerCardView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EnvironmentBannerCardView viewHolder = (EnvironmentBannerCardView) holder;
        List<EnvironmentBannerItem> mItems = this.mItems;
        // A null list or a position outside it leaves the recycled card showing whatever it was
        // last bound with.
        if (viewHolder == null || mItems == null || position < 0 || position >= mItems.size()) {
            return;
        }
        EnvironmentBannerItem item = mItems.get(position);
        if (item == null) {
            return;
        }
        // The room name is stored on the holder so that its click handler can find the room id
        // when it navigates.
        viewHolder.groupName = item.groupName;
        if (!TextUtils.isEmpty(item.groupName)) {
            viewHolder.roomNameView.setText(item.groupName);
        } else {
            viewHolder.roomNameView.setText(AppContextHelper.getStringById(R.string.smarthome_device_default_groupname));
        }
        // Every optional view is hidden first because holders are recycled; only the branches
        // below make views visible again, so nothing from an earlier item stays on screen.
        viewHolder.areaOneNameView.setVisibility(View.GONE);
        viewHolder.areaTwoNameView.setVisibility(View.GONE);
        viewHolder.areaOneStatusView.setVisibility(View.GONE);
        viewHolder.areaTwoStatusView.setVisibility(View.GONE);
        viewHolder.imageView.setVisibility(View.GONE);
        // For an online item, the offline text is cleared and each non-empty field fills its own
        // area.
        if (!item.isOffline()) {
            viewHolder.offlineSizeView.setText("");
            // A non-empty airCondition uses area one: a label auto-sized within 40 dp and the
            // open/close text sized to fit beside it.
            if (!TextUtils.isEmpty(item.airCondition) && viewHolder.areaOneStatusView != null) {
                if (viewHolder.areaOneNameView != null) {
                    viewHolder.areaOneNameView.setVisibility(View.VISIBLE);
                    viewHolder.areaOneStatusView.setVisibility(View.VISIBLE);
                    viewHolder.setAutoSizeText(viewHolder.areaOneNameView, AppContextHelper.getStringById(R.string.house_air_condition_name), 12, 40);
                    viewHolder.setAutoSizeTextBeside(viewHolder.areaOneStatusView, viewHolder.areaOneNameView, 12, viewHolder.getStatusText(item.airCondition), AppContextHelper.getStringById(R.string.house_air_condition_name));
                }
            }
            // acMode and freshAir both write to area two. If both are set, the fresh-air block
            // runs second and its label and status are what stay on screen.
            if (!TextUtils.isEmpty(item.acMode) && viewHolder.areaTwoStatusView != null) {
                if (viewHolder.areaTwoNameView != null) {
                    viewHolder.areaTwoNameView.setVisibility(View.VISIBLE);
                    viewHolder.areaTwoStatusView.setVisibility(View.VISIBLE);
                    viewHolder.setAutoSizeText(viewHolder.areaTwoNameView, AppContextHelper.getStringById(R.string.house_ac_mode_name), 12, 40);
                    String acModeText;
                    if (TextUtils.isEmpty(item.acMode)) {
                        acModeText = "--";
                    } else {
                        // A mode that is not a number stays -1. Neither -1 nor any code outside 1
                        // to 12 is in modeStringIds, so the text becomes "--". For example, "2"
                        // gives house_ac_mode_cool and "13" gives "--".
                        int mode = -1;
                        try {
                            mode = Integer.parseInt(item.acMode);
                        } catch (NumberFormatException e) {
                            // 非数字模式按未知模式处理
                        }
                        Integer modeStringId = EnvironmentBannerCardView.modeStringIds.get(mode);
                        acModeText = modeStringId == null ? "--" : AppContextHelper.getStringById(modeStringId);
                    }
                    viewHolder.setAutoSizeTextBeside(viewHolder.areaTwoStatusView, viewHolder.areaTwoNameView, 12,
                            acModeText, AppContextHelper.getStringById(R.string.house_ac_mode_name));
                }
            }
            if (!TextUtils.isEmpty(item.freshAir) && viewHolder.areaTwoStatusView != null) {
                if (viewHolder.areaTwoNameView != null) {
                    viewHolder.areaTwoNameView.setVisibility(View.VISIBLE);
                    viewHolder.areaTwoStatusView.setVisibility(View.VISIBLE);
                    viewHolder.setAutoSizeText(viewHolder.areaTwoNameView, AppContextHelper.getStringById(R.string.house_fresh_air_name), 12, 40);
                    viewHolder.setAutoSizeTextBeside(viewHolder.areaTwoStatusView, viewHolder.areaTwoNameView, 12, viewHolder.getStatusText(item.freshAir), AppContextHelper.getStringById(R.string.house_fresh_air_name));
                }
            }
            // The icon is drawn only when at least one of the two fields is present.
            if (!TextUtils.isEmpty(item.airCondition) || !TextUtils.isEmpty(item.freshAir)) {
                // -1 表示没有该设备的状态
                int airConditionStatus = -1;
                try {
                    // Integer.parseInt throws NumberFormatException for null and empty input too,
                    // so a missing field becomes -1 here.
                    airConditionStatus = Integer.parseInt(item.airCondition);
                } catch (NumberFormatException e) {
                    airConditionStatus = -1;
                }
                int freshAirStatus = -1;
                try {
                    freshAirStatus = Integer.parseInt(item.freshAir);
                } catch (NumberFormatException e) {
                    freshAirStatus = -1;
                }
                int drawableId;
                // Picks the icon from the two parsed states. Only fresh air known: off when it is
                // 0, otherwise on. Only air conditioning known: the same rule. Both known: one of
                // four combined icons. For example, airCondition "1" with freshAir "0" gives
                // ic_air_conditioner_fresh_air_on_off.
                if (airConditionStatus == -1) {
                    drawableId = (freshAirStatus == 0) ? R.drawable.ic_fresh_air_off : R.drawable.ic_fresh_air_on;
                } else if (freshAirStatus == -1) {
                    drawableId = (airConditionStatus == 0) ? R.drawable.ic_air_conditioner_off : R.drawable.ic_air_conditioner_on;
                } else {
                    if (airConditionStatus == 0) {
                        drawableId = (freshAirStatus == 0) ? R.drawable.ic_air_conditioner_fresh_air_off_off :
                                R.drawable.ic_air_conditioner_fresh_air_off_on;
                    } else {
                        drawableId = (freshAirStatus == 0) ? R.drawable.ic_air_conditioner_fresh_air_on_off :
                                R.drawable.ic_air_conditioner_fresh_air_on_on;
                    }
                }
                viewHolder.imageView.setVisibility(View.VISIBLE);
                viewHolder.imageView.setImageResource(drawableId);
            }
        } else {
            // An offline item shows only the offline text and the combined offline icon; the
            // status areas stay hidden from the reset above.
            viewHolder.offlineSizeView.setText(AppContextHelper.getStringById(R.string.house_device_offline));
            viewHolder.imageView.setVisibility(View.VISIBLE);
            viewHolder.imageView.setImageResource(R.drawable.ic_air_conditioner_fresh_air_offline);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero cards.
        return mItems == null || mItems.isEmpty() ? 0 : mItems.size();
    }
}
