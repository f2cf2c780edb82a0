package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.fragment.detail.ActionAdapter;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

/**
 * Row clicks of the scene detail list: the clicked view and the row position (the list has no
 * header row) go to the page.
 */
public class DetailItemClickListener implements ActionAdapter.ItemClickListener {
    public final DetailShowFragment fragment;

    public DetailItemClickListener(DetailShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.onItemChildClick(view, position);
    }
}
