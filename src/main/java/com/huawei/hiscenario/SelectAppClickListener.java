/*
 * Click listener for a select-app row that forwards the click and the holder's position to the
 * adapter's item click listener.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.fragment.selectapp.SelectAppAdapter;

public class SelectAppClickListener implements View.OnClickListener {
    public final SelectAppAdapter.SelectAppHolder holder;

    public final SelectAppAdapter adapter;

    public SelectAppClickListener(SelectAppAdapter adapter, SelectAppAdapter.SelectAppHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The layout position is read at click time, so it reflects moves made since the row was
        // bound.
        int position = holder.getLayoutPosition();
        adapter.onItemClickListener.onItemClick(view, position);
    }
}
