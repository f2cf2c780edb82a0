/*
 * Only onChanged is overridden, so only a whole-list change redraws the child list; range events
 * such as inserts or removals reach no override here.
 */
package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;

/**
 * Redraws a group's child list whenever the outer capability list changes.
 */
public class GroupAdapterDataObserver extends RecyclerView.AdapterDataObserver {
    public final SystemCapabilityAdapter.CapabilityGroupHolder holder;

    public GroupAdapterDataObserver(SystemCapabilityAdapter.CapabilityGroupHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged() {
        // A holder whose child adapter is still null is skipped.
        if (holder.adapter != null) {
            holder.adapter.notifyDataSetChanged();
        }
    }
}
