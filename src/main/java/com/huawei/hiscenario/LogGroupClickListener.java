package com.huawei.hiscenario;

import android.view.View;
import android.widget.ExpandableListView;

import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;

/**
 * Taps on a day header of the run log: the tap is consumed, so the day stays expanded as the page
 * keeps every day.
 */
public class LogGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final ExecuteLogListActivity activity;

    public LogGroupClickListener(ExecuteLogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
        return true;
    }
}
