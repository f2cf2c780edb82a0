package com.huawei.hiscenario;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

/**
 * Scrolling of the scene create list: once an action section title row (view type 15) has
 * scrolled off the top, the page's floating action title is shown in its place; otherwise it is
 * hidden.
 */
public class ScrollListener extends RecyclerView.OnScrollListener {
    private static final int TYPE_ACTION_HEAD = 15;

    public final SceneCreateFragment fragment;

    public ScrollListener(SceneCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int firstVisible = fragment.layoutManager.findFirstVisibleItemPosition();
        boolean headScrolledOff = false;
        for (int position = 0; position < firstVisible; position++) {
            if (fragment.actionAdapter.getItemViewType(position) == TYPE_ACTION_HEAD) {
                headScrolledOff = true;
                break;
            }
        }
        fragment.hoverLayout.setVisibility(headScrolledOff ? View.VISIBLE : View.GONE);
    }
}
