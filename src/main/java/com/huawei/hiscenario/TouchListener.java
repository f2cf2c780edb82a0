package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ui.adapter.OnRecyclerItemClickListener;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

/**
 * Drag of action rows on the scene create list: a long press turns drag mode on and drags the
 * row; a press drags it when drag mode is already on. Plain taps are left to the row views.
 */
public class TouchListener extends OnRecyclerItemClickListener {
    public final SceneCreateFragment fragment;

    public TouchListener(SceneCreateFragment fragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh) {
    }

    @Override
    public void onItemLongPress(RecyclerView.ViewHolder vh) {
        fragment.startDragIfAllowed(vh);
    }

    @Override
    public void onItemShowPress(RecyclerView.ViewHolder vh) {
        fragment.startDragIfEnabled(vh);
    }
}
