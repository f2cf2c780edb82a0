/*
 * Fills a door-entry card from the shared in-door list in DeviceListRepository. The card shows the
 * time of the entry at index 0, the time of a second chosen entry and, when that entry's status is
 * late, a tip. bindData switches between the time layout and an empty page depending on whether
 * the list has entries.
 */
package com.huawei.smarthome.laboratory.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareUtils;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.entity.InDoorEntity;

import java.util.List;

/**
 * 进门数据ViewHolder
 */
public class InDoorViewHolder extends BaseViewHolder {
    public TextView firstTimes;
    public TextView lastTimes;
    public TextView firstDesc;
    public TextView lastDesc;
    public TextView titleText;
    public TextView summary;
    public ImageView icon;

    // 无数据显示
    public View emptyPage;
    // 存在数据显示
    public View timeLayout;
    public List<InDoorEntity> entityList;

    public InDoorViewHolder(View itemView) {
        super(itemView);
        entityList = DeviceListRepository.INSTANCE.inDoorList;
        firstTimes = itemView.findViewById(R.id.first_times);
        firstDesc = itemView.findViewById(R.id.fist_desc);
        lastTimes = itemView.findViewById(R.id.last_times);
        lastDesc = itemView.findViewById(R.id.last_desc);
        titleText = itemView.findViewById(R.id.text);
        summary = itemView.findViewById(R.id.summary);
        icon = itemView.findViewById(R.id.icon);
        emptyPage = itemView.findViewById(R.id.empty_page);
        timeLayout = itemView.findViewById(R.id.time_layout);
        // The header icon is hidden once, at construction, and bindData never shows it again.
        icon.setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
        titleText.setText(R.string.family_care_in_door_times);
        firstDesc.setText(R.string.family_care_in_door_first);
        lastDesc.setText(R.string.family_care_in_door_last);
        // With no entries, the time layout and summary are hidden and the empty page is shown
        // instead.
        if (!entityList.isEmpty()) {
            timeLayout.setVisibility(View.VISIBLE);
            summary.setVisibility(View.VISIBLE);
            emptyPage.setVisibility(View.GONE);
            // The first-time text always comes from the entry at index 0.
            firstTimes.setText(FamilyCareUtils.formatTime(entityList.get(0).getTime()));
            String status;
            // With two or more entries, the last time and the status both come from the entry
            // SharedHelpers.getFromListReverse picks with argument 1. With exactly one entry, the
            // last time shows "--:--" and the status is that entry's own.
            if (entityList.size() > 1) {
                lastTimes.setText(
                    FamilyCareUtils.formatTime(SharedHelpers.getFromListReverse(entityList, 1).getTime()));
                status = SharedHelpers.getFromListReverse(entityList, 1).getStatus();
            } else {
                lastTimes.setText("--:--");
                status = entityList.isEmpty() ? "" : entityList.get(0).getStatus();
            }
            // Only the status "late" shows the tip; any other status, null included, clears the
            // summary text.
            if (TextUtils.equals(status, "late")) {
                summary.setText(R.string.family_care_in_door_late_tips);
            } else {
                summary.setText("");
            }
        } else {
            timeLayout.setVisibility(View.GONE);
            summary.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
        }
    }
}
