package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;

/**
 * Single-choice row of a capability page: the click goes to the adapter's listeners with the
 * row's position at click time.
 */
public class CapabilityRadioClickListener implements View.OnClickListener {
    public final SystemCapabilityAdapter.CapabilityRadioHolder holder;

    public final SystemCapabilityItemInfo item;

    public CapabilityRadioClickListener(SystemCapabilityAdapter.CapabilityRadioHolder holder,
        SystemCapabilityItemInfo item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SystemCapabilityAdapter.performItemClick(holder.adapter, view, holder.getAdapterPosition(), item);
    }
}
