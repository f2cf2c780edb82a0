package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

/**
 * Watches the scene create list and reports after each change whether the scene is complete:
 * 0 with both an event and an action, 1 when no event is left, 2 when no action is left.
 */
public class PositionChangeObserver extends RecyclerView.AdapterDataObserver {
    public final SceneCreateFragment fragment;

    public final SceneCreateFragment.PositionCallback callback;

    public PositionChangeObserver(SceneCreateFragment fragment, SceneCreateFragment.PositionCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public final void report() {
        int state = fragment.eventCount == 0 ? 1 : (fragment.actionCount == 0 ? 2 : 0);
        callback.onPositionChanged(state);
    }

    @Override
    public void onChanged() {
        report();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        report();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        report();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        report();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        report();
    }
}
