package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.create.systemcapability.SystemBaseCapabilityActivity;

/**
 * Keeps the dividers of a capability page in step with its rows: when the adapter's data changes,
 * the item decoration gets the page's current list and the list is drawn again.
 */
public class CapabilityDataObserver extends RecyclerView.AdapterDataObserver {
    public final SystemBaseCapabilityActivity activity;

    public CapabilityDataObserver(SystemBaseCapabilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged() {
        SystemBaseCapabilityActivity.getItemDecorationOf(activity).setDataList(activity.pageState.dataList);
        SystemBaseCapabilityActivity.getRecyclerViewOf(activity).invalidate();
    }
}
