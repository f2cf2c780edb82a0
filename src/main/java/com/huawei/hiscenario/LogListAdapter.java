/*
 * Shows the page's LogItemGroup list as an expandable list. A group row is a plain TextView with
 * the group time formatted by WeekdayFormatter, and a child row is a vertical LinearLayout holding
 * the run's title and its time of day. All views are built in code and reused when the recycled
 * view has the right type. The list is held by reference, not copied, so the owner's changes to it
 * are what this adapter reports.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hiscenario.bean.scene.ScenarioLogRespBean;
import com.huawei.hiscenario.ui.bean.LogItemGroup;
import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;

import java.util.List;

/**
 * Run log list of the scenes: one group per day (its date), one row per run (scene title and
 * time). The list is the page's own group list, so the page's regrouping shows here directly.
 */
public class LogListAdapter extends BaseExpandableListAdapter {
    /**
     * Tap on a run row: its group and row, the scene it ran and whether the row leads to it.
     */
    public interface OnLogItemClickListener {
        void onLogItemClick(int groupPos, int childPos, String startScenId, boolean enabled);
    }

    public final Context context;

    public final List<LogItemGroup> mList;

    public final OnLogItemClickListener listener;

    public LogListAdapter(Context context, List<LogItemGroup> list, OnLogItemClickListener listener) {
        this.context = context;
        this.mList = list;
        this.listener = listener;
    }

    /**
     * Shows the empty hint when no run is listed and hides the loading bar either way.
     */
    public void updateEmptyView(View emptyView, HwProgressBar loadingBar) {
        // Both views are optional, and a null list counts as empty, so the hint shows.
        if (emptyView != null) {
            emptyView.setVisibility(mList == null || mList.isEmpty() ? View.VISIBLE : View.GONE);
        }
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups, so getGroup is never asked for a position in it.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child data is null shows no run rows.
        List<ScenarioLogRespBean> children = getGroup(groupPosition).getMChildData();
        return children == null ? 0 : children.size();
    }

    @Override
    public LogItemGroup getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    @Override
    public ScenarioLogRespBean getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this expects non-null child data; it is reached only for
        // positions below that count.
        return getGroup(groupPosition).getMChildData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false, so an id does not follow a log
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is a TextView; otherwise a fresh one is built.
        TextView dayView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        dayView.setText(WeekdayFormatter.format(context, getGroup(groupPosition).getTime()));
        return dayView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
        ViewGroup parent) {
        LinearLayout row;
        if (convertView instanceof LinearLayout) {
            row = (LinearLayout) convertView;
        } else {
            // A new row gets its two TextViews in a fixed order. The title goes in child 0 and the
            // time in child 1, which is how the binding below reads them.
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.addView(new TextView(context));
            row.addView(new TextView(context));
        }
        ScenarioLogRespBean log = getChild(groupPosition, childPosition);
        ((TextView) row.getChildAt(0)).setText(log.getTitle());
        ((TextView) row.getChildAt(1)).setText(formatTime(log.getTs()));
        // The click listener is replaced on every bind, so a reused row reports the positions and
        // log it currently shows, not those of an earlier bind.
        row.setOnClickListener(view -> listener.onLogItemClick(groupPosition, childPosition, log.getScenarioId(),
            log.isNeedJump()));
        return row;
    }

    private String formatTime(String ts) {
        try {
            // ts is read as epoch milliseconds and shown as a time of day, for example "0" gives
            // the clock time of the epoch in the device's zone. A null or non-numeric ts makes
            // parseLong throw, and the raw string is returned as is.
            return DateUtils.formatDateTime(context, Long.parseLong(ts), DateUtils.FORMAT_SHOW_TIME);
        } catch (NumberFormatException e) {
            return ts;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
