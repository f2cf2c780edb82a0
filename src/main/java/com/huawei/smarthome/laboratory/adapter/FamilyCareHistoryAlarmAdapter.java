/*
 * RecyclerView adapter for the history alarm list, one AlarmViewHolder per HomeAlertHistoryEntity.
 * Two maps, filled in the constructor, turn an entity's message code into a title string and a
 * description string resource. Binding fills the alert time first, then the title and description.
 * An entity whose code is not in both maps, or that has no start time, gets an empty title and
 * description. Invalid holders, positions and null entries are logged and skipped.
 */
package com.huawei.smarthome.laboratory.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.Logger2;
import cafebabe.DateFormatter;

import com.huawei.smarthome.laboratory.R;
import com.huawei.smarthome.laboratory.entity.HomeAlertHistoryEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 历史告警列表页适配器
 **/
public class FamilyCareHistoryAlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity context = null;
    /**
     * The caller's list is used directly, so changes to it show after the adapter is notified.
     */
    public List<HomeAlertHistoryEntity> entities;
    /**
     * Five codes each: noMotion, doorOut, doorIn, lateNoReturn and longNoReturn.
     */
    public Map<String, Integer> titleResIds = new HashMap<>(5);
    public Map<String, Integer> descriptionResIds = new HashMap<>(5);

    public FamilyCareHistoryAlarmAdapter(Activity context, List<HomeAlertHistoryEntity> entities) {
        Logger2.warn(true, "FamilyCareHistoryAlarmAdapter", "MessageCenterDetailAdapter is executed");
        this.context = context;
        this.entities = entities;
        titleResIds.put("noMotion",
                R.string.laboratory_history_alarm_no_motion_title);
        titleResIds.put("doorOut", R.string.laboratory_history_alarm_doorout_title);
        titleResIds.put("doorIn", R.string.laboratory_history_alarm_doorin_title);
        titleResIds.put("lateNoReturn",
                R.string.laboratory_history_alarm_late_no_return_title);
        titleResIds.put("longNoReturn",
                R.string.laboratory_history_alarm_long_no_return_title);
        descriptionResIds.put("noMotion",
                R.string.laboratory_history_alarm_no_motion);
        descriptionResIds.put("doorOut", R.string.laboratory_history_alarm_doorout);
        descriptionResIds.put("doorIn", R.string.laboratory_history_alarm_doorin);
        descriptionResIds.put("lateNoReturn",
                R.string.laboratory_history_alarm_late_no_return);
        descriptionResIds.put("longNoReturn",
                R.string.laboratory_history_alarm_long_no_return);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty, not as an error.
        if (entities == null) {
            return 0;
        }
        return entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger2.info(true, "FamilyCareHistoryAlarmAdapter", "onBindViewHolder is executed");
        if (holder == null) {
            Logger2.warn(true, "FamilyCareHistoryAlarmAdapter", "holder is null");
            return;
        }
        if (!(holder instanceof AlarmViewHolder)) {
            return;
        }
        if (entities == null || entities.isEmpty()) {
            Logger2.warn(true, "FamilyCareHistoryAlarmAdapter", "mMsgCenterDetailList is empty");
            return;
        }
        // Guards against a position that is no longer valid after the list has shrunk.
        if (position < 0 || position >= entities.size()) {
            Logger2.warn(true, "FamilyCareHistoryAlarmAdapter", "position is error");
            return;
        }
        HomeAlertHistoryEntity msgCenterDetailEntity = entities.get(position);
        if (msgCenterDetailEntity == null) {
            Logger2.warn(true, "FamilyCareHistoryAlarmAdapter", "msgCenterDetailEntity is null");
            return;
        }
        AlarmViewHolder detailItemViewHolder = (AlarmViewHolder) holder;
        onBindTimeTextHolder(detailItemViewHolder, msgCenterDetailEntity);
        onBindTitleAndDescHolder(detailItemViewHolder, msgCenterDetailEntity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            // Returns null instead of a holder when no parent is given.
            return null;
        }
        Logger2.info(true, "FamilyCareHistoryAlarmAdapter", "onCreateViewHolder is executed");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_family_care_history_alarm, parent, false);
        return new AlarmViewHolder(view);
    }

    private void onBindTitleAndDescHolder(AlarmViewHolder holder, HomeAlertHistoryEntity msgCenterDetailEntity) {
        if (context == null || holder == null || msgCenterDetailEntity == null) {
            Logger2.warn(true, "FamilyCareHistoryAlarmAdapter", "onBindTitleAndDescHolder parameter is null");
            return;
        }
        // Entries without a known code or a start time show an empty title and description.
        if (TextUtils.isEmpty(msgCenterDetailEntity.getMessageCode()) || TextUtils.isEmpty(
                msgCenterDetailEntity.getStartTime())
                || !titleResIds.containsKey(msgCenterDetailEntity.getMessageCode())
                || !descriptionResIds.containsKey(msgCenterDetailEntity.getMessageCode())) {
            holder.titleText.setText("");
            holder.descriptionText.setText("");
            return;
        }

        // 设置标题的显示
        holder.titleText.setVisibility(View.VISIBLE);
        // The code was checked above, so both map lookups are non-null.
        holder.titleText.setText(titleResIds.get(msgCenterDetailEntity.getMessageCode()));
        // 设置描述的显示
        holder.descriptionText.setVisibility(View.VISIBLE);
        // The description resource takes the start time formatted as HH:mm as its argument.
        String desc = context.getString(descriptionResIds.get(msgCenterDetailEntity.getMessageCode()),
                DateFormatter.formatTime(msgCenterDetailEntity.getStartTime(), "HH:mm"));
        if (TextUtils.equals(msgCenterDetailEntity.getMessageCode(), "noMotion")) {
            // Only for noMotion is the text formatted a second time, with the raw start time, so a
            // format specifier left in that description is filled with the unformatted value.
            desc = String.format(Locale.ENGLISH, desc, msgCenterDetailEntity.getStartTime());
        }
        holder.descriptionText.setText(desc);
    }

    private void onBindTimeTextHolder(AlarmViewHolder holder, HomeAlertHistoryEntity msgCenterDetailEntity) {
        Logger2.info(true, "FamilyCareHistoryAlarmAdapter", "onBindTimeTextHolder is executed");
        if (holder == null) {
            return;
        }
        holder.timeText.setVisibility(View.VISIBLE);
        // The alert time is shown as month-day hour:minute, for example 03-14 08:05.
        holder.timeText.setText(DateFormatter.formatTime(msgCenterDetailEntity.getAlertTime(), "MM-dd HH:mm"));
    }

    /**
     * Holds the four views of one history alarm row, looked up once when the row is created.
     */
    public static class AlarmViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cardLayout;
        public TextView timeText; //告警时间
        public TextView titleText;
        public TextView descriptionText;

        public AlarmViewHolder(View itemView) {
            super(itemView);
            Logger2.info(true, "FamilyCareHistoryAlarmAdapter", "MessageCenterDetailItemViewHolder execute");
            cardLayout = itemView.findViewById(R.id.msg_card);
            timeText = itemView.findViewById(R.id.msg_time_text);
            titleText = itemView.findViewById(R.id.msg_title);
            descriptionText = itemView.findViewById(R.id.msg_description);
        }
    }
}
