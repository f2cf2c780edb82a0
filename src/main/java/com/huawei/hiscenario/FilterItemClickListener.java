package com.huawei.hiscenario;

import android.view.View;

import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.uikit.hwtoggle.widget.HwToggleButton;
import com.huawei.wisescenario.fragment.create.FilterOptionsLayout;

/**
 * Click on a filter toggle of a FilterOptionsLayout: the others are unchecked, the clicked one
 * stays on, and the layout's listener is told the id held in the toggle's tag.
 */
public class FilterItemClickListener implements View.OnClickListener {
    public final FilterOptionsLayout layout;

    public FilterItemClickListener(FilterOptionsLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if (!(view instanceof HwToggleButton)) {
            return;
        }
        HwToggleButton item = (HwToggleButton) view;
        int id = FindBugs.cast(item.getTag());
        FilterOptionsLayout.uncheckOthers(layout, id);
        item.setChecked(true);
        FilterOptionsLayout.OnItemCheckedListener listener = FilterOptionsLayout.getOnCheckedChangeListener(layout);
        if (listener != null) {
            listener.onItemChecked(id);
        }
    }
}
