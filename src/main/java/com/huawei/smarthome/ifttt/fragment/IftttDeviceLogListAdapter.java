/*
 * Backs an expandable list of device history: each HistoryDayGroup in dataList is one group row,
 * and the entries in its historyList are the child rows beneath it. updateDataList2 replaces the
 * contents, and every method that reads dataList holds the static LOCK, so swapping the list
 * cannot interleave with a row being read or bound. getGroupView renders a formatted day label.
 * getChildView first sets the timeline connector lines through setChildHolderState and then fills
 * the title and time through bindChildText, which parses the entry's JSON data. One ViewHolder
 * class serves both row kinds, and group rows fill only titleText.
 */
package com.huawei.smarthome.ifttt.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.DateTimeUtil;
import cafebabe.HistoryDayGroup;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.AppLogger;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.entity.model.cloud.DeviceHistoryListEntity;
import com.huawei.smarthome.ifttt.entitys.DeviceLogDataEntity;

import java.util.List;

public class IftttDeviceLogListAdapter extends BaseExpandableListAdapter {
    /**
     * Static, so one lock is shared by every adapter instance; it guards all reads and writes of
     * dataList.
     */
    public static final Object LOCK = new Object();
    public static final String TAG = IftttDeviceLogListAdapter.class.getSimpleName();

    /**
     * dataList
     */
    public List<HistoryDayGroup> dataList = ListUtils.newArrayList();

    /**
     * Used to inflate row layouts and to look up the title strings in bindChildText.
     */
    public Context context;

    /**
     * IftttDeviceLogListAdapter
     *
     * @param context context
     */
    public IftttDeviceLogListAdapter(Context context) {
        this.context = context;
    }

    /**
     * updateDataList2
     *
     * @param list list
     */
    public void updateDataList2(List<HistoryDayGroup> list) {
        // A null list leaves the current data untouched, while an empty list clears every group.
        if (list == null) {
            AppLogger.info(true, TAG, new Object[] {" updateDataList() input param list is null."});
            return;
        }
        // The contents are cleared and refilled in place, so the dataList object stays the same.
        // No change notification is sent here, so the caller must tell the list view to redraw.
        synchronized (LOCK) {
            dataList.clear();
            dataList.addAll(list);
        }
    }

    /**
     * hasStableIds
     *
     * @return boolean
     */
    @Override
    public boolean hasStableIds() {
        // Ids are plain positions: getGroupId returns the group position and getChildId returns
        // the child position.
        return true;
    }

    /**
     * getChildId
     *
     * @param groupPosition groupPosition
     * @param childPosition childPosition
     * @return long
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position within its group, so the third child of any group has id 2.
        return childPosition;
    }

    /**
     * getChild
     *
     * @param groupPosition groupPosition
     * @param childPosition childPosition
     * @return Object
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when the group position is out of range, when the group or its historyList
        // is null, or when the child position is outside that list.
        synchronized (LOCK) {
            if (dataList.isEmpty() || groupPosition < 0
                    || groupPosition >= dataList.size()) {
                return null;
            }
            if (dataList.get(groupPosition) != null && dataList.get(groupPosition).historyList != null) {
                List<DeviceHistoryListEntity> resultList = dataList.get(groupPosition).historyList;
                if (childPosition >= 0 && childPosition < resultList.size()) {
                    return resultList.get(childPosition);
                }
            }
            return null;
        }
    }

    /**
     * getChildView
     *
     * @param groupPosition groupPosition
     * @param childPosition childPosition
     * @param isLastChild   isLastChild
     * @param convertView   convertView
     * @param parent        parent
     * @return View
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent; the list view attaches the row itself.
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.layout_ifttt_scenedevice_log_item_child, null);
            viewHolder = new ViewHolder();
            viewHolder.lineUp = convertView.findViewById(R.id.layout_ifttt_scenedevice_log_item_child_v_left_line_up);
            viewHolder.lineDown =
                    convertView.findViewById(R.id.layout_ifttt_scenedevice_log_item_child_v_left_line_down);
            viewHolder.dateText = convertView.findViewById(R.id.layout_ifttt_scenedevice_log_item_child_tv_date);
            viewHolder.titleText = convertView.findViewById(R.id.layout_ifttt_scenedevice_log_item_child_tv_title);
            viewHolder.statusText = convertView.findViewById(R.id.layout_ifttt_scenedevice_log_item_child_tv_status);
            viewHolder.rightImage = convertView.findViewById(R.id.layout_ifttt_scenedevice_log_item_child_img_right);
            convertView.setTag(viewHolder);
        } else {
            Object tag = convertView.getTag();

            // A recycled view whose tag is not a ViewHolder is returned unchanged, without
            // binding.
            if (tag instanceof ViewHolder) {
                viewHolder = (ViewHolder) tag;
            }
        }
        if (viewHolder == null) {
            return convertView;
        }

        // The connector lines are set before the data checks below, so they are updated even when
        // no entry is bound.
        setChildHolderState(groupPosition, childPosition, viewHolder);
        synchronized (LOCK) {
            if (!dataList.isEmpty() && groupPosition < dataList.size()
                    && groupPosition >= 0) {
                List<DeviceHistoryListEntity> resultList = dataList.get(groupPosition).historyList;
                int listSize = resultList.size();
                // When no entry is bound, for example with a list of 3 and child position 3, the
                // recycled row keeps whatever text it showed before.
                if (listSize > 0 && childPosition < listSize) {
                    DeviceHistoryListEntity deviceHistoryListEntity = resultList.get(childPosition);
                    if (deviceHistoryListEntity != null) {
                        bindChildText(deviceHistoryListEntity, viewHolder);
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * Parses the entry's JSON data into a DeviceLogDataEntity, chooses a title string from its
     * event and alarm fields, and shows the entry's timestamp as a time of day. For example, event
     * 1 with alarm -1 shows the log_1 door-sensor text, while event 0 with alarm 0 ends with the
     * alarm text.
     */
    public final void bindChildText(DeviceHistoryListEntity entity, ViewHolder viewHolder) {
        String data = entity.getData();
        String timestamp = entity.getTimestamp();
        DeviceLogDataEntity deviceDataBean = JsonUtil3.parseObject(data, DeviceLogDataEntity.class);
        // Cleared first so a recycled row does not keep an earlier title when parsing yields null
        // or both fields are negative.
        viewHolder.titleText.setText("");

        // A negative event adds no title; event 1 picks log_1, and any other non-negative value,
        // such as 0 or 2, picks log_0.
        if (deviceDataBean != null && deviceDataBean.getEvent() >= 0) {
            if (deviceDataBean.getEvent() == 1) {
                viewHolder.titleText.setText(
                        context.getResources().getString(R.string.device_reaction_doorSensor_log_1));
            } else {
                viewHolder.titleText.setText(
                        context.getResources().getString(R.string.device_reaction_doorSensor_log_0));
            }
        }
        // Checked after event, so a non-negative alarm value overwrites any event title set above.
        // If neither event nor alarm is non-negative, the title is left empty.
        if (deviceDataBean != null && deviceDataBean.getAlarm() >= 0) {
            viewHolder.titleText.setText(context.getResources().getString(R.string.device_reaction_alarm_log_0));
        }
        // Child rows show only the time of day; the day itself appears in the group row above
        // them.
        String tmpStrType = DateTimeUtil.formatTimeOfDay(timestamp);
        viewHolder.dateText.setText(tmpStrType);
    }

    /**
     * Draws a vertical timeline: the first child hides the line above it and the last child hides
     * the line below it. For a group of 3, child 0 shows only the lower line, child 1 shows both,
     * and child 2 shows only the upper line; a single child shows neither. INVISIBLE is used
     * rather than GONE so the row layout keeps its space.
     */
    public final void setChildHolderState(int groupPosition, int childPosition, ViewHolder viewHolder) {
        // Child rows of this list never show the status text or the right-hand image.
        viewHolder.rightImage.setVisibility(View.GONE);
        viewHolder.statusText.setVisibility(View.GONE);
        if (childPosition == 0) {
            viewHolder.lineUp.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.lineUp.setVisibility(View.VISIBLE);
        }
        synchronized (LOCK) {
            // With an invalid group, the upper line has already been set but the lower line keeps
            // its recycled state.
            if (groupPosition < 0 || groupPosition >= dataList.size()) {
                AppLogger.info(true, TAG, new Object[] {"on setChildHolderState, groupPosition is invalid"});
                return;
            }
            if (childPosition == dataList.get(groupPosition).historyList.size() - 1) {
                viewHolder.lineDown.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.lineDown.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * getChildrenCount
     *
     * @param groupPosition groupPosition
     * @return int
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        synchronized (LOCK) {
            // 分组数据可能不存在
            HistoryDayGroup historyDayGroup = ListUtils.getElement(dataList, groupPosition);
            // A missing group counts as zero children, and a null historyList counts as an empty
            // one.
            if (historyDayGroup == null) {
                return 0;
            }
            List<DeviceHistoryListEntity> historyListDataList = historyDayGroup.historyList;
            if (historyListDataList == null) {
                historyListDataList = ListUtils.newArrayList();
            }

            return historyListDataList.size();
        }
    }

    /**
     * getGroup
     *
     * @param groupPosition groupPosition
     * @return Object
     */
    @Override
    public Object getGroup(int groupPosition) {
        synchronized (LOCK) {
            // Out-of-range positions, including any position when the list is empty, return null.
            if (!dataList.isEmpty() && groupPosition >= 0
                    && groupPosition < dataList.size()) {
                return dataList.get(groupPosition);
            }
            return null;
        }
    }

    /**
     * getGroupCount
     *
     * @return int
     */
    @Override
    public int getGroupCount() {
        synchronized (LOCK) {
            // Read under the lock so the count matches the data that the row methods see.
            return dataList.size();
        }
    }

    /**
     * getGroupId
     *
     * @param groupPosition groupPosition
     * @return long
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * getGroupView
     *
     * @param groupPosition groupPosition
     * @param isExpanded    isExpanded
     * @param convertView   convertView
     * @param parent        parent
     * @return View
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows use the same ViewHolder class but fill only titleText.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(context).inflate(R.layout.layout_ifttt_scenedevice_log_item_group, null);
            viewHolder = new ViewHolder();
            viewHolder.titleText = convertView.findViewById(R.id.layout_ifttt_scenedevice_log_item_group_tv_title);
            convertView.setTag(viewHolder);
        } else {
            Object tag = convertView.getTag();

            if (tag instanceof ViewHolder) {
                viewHolder = (ViewHolder) tag;
            }
        }
        if (viewHolder == null) {
            return convertView;
        }
        HistoryDayGroup deviceHistoryGroupEntity;

        // Only the element lookup is done under the lock; formatting and setting the text happen
        // after it is released.
        synchronized (LOCK) {
            if (groupPosition < 0 || groupPosition >= dataList.size()) {
                AppLogger.info(true, TAG, new Object[] {"on getGroupView, groupPosition is invalid"});
                // An invalid position returns null here rather than the convertView.
                return null;
            }
            deviceHistoryGroupEntity = dataList.get(groupPosition);
        }

        if (deviceHistoryGroupEntity == null) {
            return convertView;
        }
        // The group's timestamp is formatted as a day label for the section header.
        String txtGroupTime = DateTimeUtil.formatHistoryDay(deviceHistoryGroupEntity.timestamp);
        viewHolder.titleText.setText(txtGroupTime);
        return convertView;
    }

    /**
     * isChildSelectable
     *
     * @param groupPosition groupPosition
     * @param childPosition childPosition
     * @return boolean
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child clicks reach the list's listeners.
        return true;
    }

    /**
     * Holds the row's views so a recycled row is bound without repeated findViewById calls. Group
     * rows set only titleText, so the other fields stay null on those rows.
     */
    public static class ViewHolder {
        public TextView titleText;

        public TextView dateText;

        public View lineUp;

        public View lineDown;

        public TextView statusText;

        public ImageView rightImage;
    }
}
