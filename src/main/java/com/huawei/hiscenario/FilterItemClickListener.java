package com.huawei.hiscenario;

import com.huawei.wisescenario.bean.FilterItem;
import com.huawei.wisescenario.fragment.create.FilterOptionsLayout;

public class FilterItemClickListener implements FilterOptionsLayout.OnItemCheckedListener {
    public final FilterHost host;

    /**
     * Forwards checked-item events to the host, resolving the index against the host's current
     * filter item list.
     */
    public FilterItemClickListener(FilterHost host) {
        this.host = host;
    }

    @Override
    public void onItemChecked(int index) {
        FilterHost.selectFilter(host, (FilterItem) FilterHost.getFilterItems(host).get(index));
    }
}
