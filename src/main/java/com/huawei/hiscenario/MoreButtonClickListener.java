package com.huawei.hiscenario;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.detail.ActionAdapter;

/**
 * The "more" button of a trigger, condition or action row: the click goes to the adapter's item
 * click listener with the row's position at click time.
 */
public class MoreButtonClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;

    public final ActionAdapter adapter;

    public MoreButtonClickListener(RecyclerView.ViewHolder holder, ActionAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
