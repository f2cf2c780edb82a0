/*
 * Click listener tied to one fixed row index of a lantern list. A click reports that index to the
 * adapter's index listener and then asks the adapter to redraw every row.
 */
package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.musiclight.adapter.LanternAdapter;

public class LanternItemClickListener implements View.OnClickListener {
    public final LanternAdapter adapter;
    public final int position;

    public LanternItemClickListener(LanternAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        LanternAdapter.getClickListener(this.adapter).onIndexChanged(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
