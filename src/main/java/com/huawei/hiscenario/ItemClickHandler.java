package com.huawei.hiscenario;

import android.view.View;

import com.huawei.wisescenario.fragment.create.SceneCreateFragment;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;

/**
 * Row clicks of the scene create list: the adapter position, shifted past the header row when the
 * list has one, is handed to the page with the id of the clicked view.
 */
public class ItemClickHandler implements ActionAdapter.ItemClickListener {
    public final SceneCreateFragment fragment;

    public ItemClickHandler(SceneCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        int index = fragment.actionAdapter.getHeaderView() == null ? position : position - 1;
        fragment.onItemChildClick(view, view.getId(), index);
    }
}
