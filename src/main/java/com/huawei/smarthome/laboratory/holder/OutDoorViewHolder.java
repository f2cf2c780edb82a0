/*
 * Fills the outdoor card from the repository's outdoor list. The title and both labels are fixed
 * text. A non-empty list shows the time layout, with the first entry's time in the first slot and,
 * when there are two or more entries, a time read through SharedHelpers.getFromListReverse in the
 * last slot. An empty list hides the time layout and shows the empty page instead.
 */
package com.huawei.smarthome.laboratory.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.DeviceListRepository;
import cafebabe.FamilyCareUtils;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.entity.OutDoorEntity;

import java.util.List;

/**
 * 出门数据ViewHolder: the outdoor card, on the layout it shares with InDoorViewHolder.
 */
public class OutDoorViewHolder extends BaseViewHolder {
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
    public List<OutDoorEntity> entityList;

    public OutDoorViewHolder(View itemView) {
        super(itemView);
        // Holds a reference to the repository's list, so each bindData reads whatever that list
        // holds at binding time. If the repository later puts a new list in the field, this holder
        // still reads the old one.
        entityList = DeviceListRepository.INSTANCE.outDoorList;
        firstTimes = itemView.findViewById(R.id.first_times);
        firstDesc = itemView.findViewById(R.id.fist_desc);
        lastTimes = itemView.findViewById(R.id.last_times);
        lastDesc = itemView.findViewById(R.id.last_desc);
        titleText = itemView.findViewById(R.id.text);
        summary = itemView.findViewById(R.id.summary);
        icon = itemView.findViewById(R.id.icon);
        emptyPage = itemView.findViewById(R.id.empty_page);
        timeLayout = itemView.findViewById(R.id.time_layout);
        // The icon is hidden only here, and bindData never shows it again.
        icon.setVisibility(View.GONE);
        // The tree has a late tip for coming in only; the outdoor card shows no summary.
        summary.setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
        titleText.setText(R.string.family_care_out_door_times);
        firstDesc.setText(R.string.family_care_out_door_first);
        lastDesc.setText(R.string.family_care_out_door_last);
        // The early return leaves the labels already set, so only the visibility of the two
        // layouts differs between the empty and non-empty cases.
        if (entityList.isEmpty()) {
            timeLayout.setVisibility(View.GONE);
            emptyPage.setVisibility(View.VISIBLE);
            return;
        }
        timeLayout.setVisibility(View.VISIBLE);
        emptyPage.setVisibility(View.GONE);
        // Index 0 exists here because the empty case returned above.
        firstTimes.setText(FamilyCareUtils.formatTime(entityList.get(0).getTime()));
        // With one entry the last time shows as a placeholder, as on the indoor card.
        if (entityList.size() > 1) {
            // With three entries, for example, the first slot shows entry 0's time and the last
            // slot shows the time of the entry that getFromListReverse picks for index 1.
            lastTimes.setText(FamilyCareUtils.formatTime(SharedHelpers.getFromListReverse(entityList, 1).getTime()));
        } else {
            lastTimes.setText("--:--");
        }
    }
}
