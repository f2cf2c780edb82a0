/*
 * Each instance belongs to one view holder. On click it reads the holder's position at that
 * moment, not at bind time, and hands the view, that position and the adapter's item there to the
 * adapter's click listener.
 */
package com.huawei.hiscenario;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.bean.SystemCapabilityInfo;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemAdapter;

/**
 * Click on a row of the system action list: the adapter's listener gets the row's position and
 * item.
 */
public class SystemItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public final SystemAdapter adapter;

    public SystemItemClickListener(RecyclerView.ViewHolder holder, SystemAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        SystemAdapter.OnItemClickListener2 listener = SystemAdapter.getOnItemClickListener(adapter);
        int position = holder.getAdapterPosition();
        // The position is NO_POSITION while the holder is being removed or the data is changing;
        // such a click, or one with no listener set, is dropped rather than indexing the list with
        // -1.
        if (listener == null || position == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onItemClick(view, position, (SystemCapabilityInfo) SystemAdapter.getItems(adapter).get(position));
    }
}
