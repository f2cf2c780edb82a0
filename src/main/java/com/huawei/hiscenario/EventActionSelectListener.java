/*
 * Keeps the checkbox of an event action row in step with two models. When the clicked view is the
 * checkbox, its checked state is written to both the show-data row and the scenario event at the
 * same position.
 */
package com.huawei.hiscenario;

import android.view.View;
import android.widget.CheckBox;

import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;
import com.huawei.wisescenario.fragment.detail.events.EventDetailShowFragment;

public class EventActionSelectListener implements ActionAdapter.ItemClickListener {
    public final EventDetailShowFragment fragment;

    public EventActionSelectListener(EventDetailShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Out-of-range positions are ignored; the bound comes from the show-data list, while the
        // scenario's events list is indexed with the same position.
        if (position < 0 || position >= EventDetailShowFragment.getShowDataList(fragment).size()) {
            return;
        }
        if (view.getId() == R.id.selected) {
            CheckBox box = (HwCheckBox) view.findViewById(R.id.selected);
            EventDetailShowFragment.getShowDataList(fragment).get(position).getActionItem()
                    .setChecked(box.isChecked());
            EventDetailShowFragment.getScenarioDetail(fragment).getEvents().get(position)
                    .setEnabled(box.isChecked());
        }
    }
}
