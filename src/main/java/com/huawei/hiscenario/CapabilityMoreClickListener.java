/*
 * Forwards a click on a capability "more" row to the holder's adapter, with the item data captured
 * at construction.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.bean.SystemCapabilityItemInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityAdapter;

public class CapabilityMoreClickListener extends BaseClickListener {
    public final SystemCapabilityAdapter.CapabilityMoreHolder holder;
    public final SystemCapabilityItemInfo data;

    public CapabilityMoreClickListener(SystemCapabilityAdapter.CapabilityMoreHolder holder,
            SystemCapabilityItemInfo data) {
        super();
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, so it follows any moves of the row after
        // binding.
        holder.adapter.dispatchItemClick(v, holder.getAdapterPosition(), data);
    }
}
