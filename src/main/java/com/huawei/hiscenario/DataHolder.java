/*
 * Applies each drag step in onMove to both the row list and the scene's action lists, so the
 * adapter rows and the flow stay in the same order. onSelectedChanged lifts the dragged row,
 * onChildDraw scrolls the outer scroll view while the finger is down, and clearView drops the row
 * back and rebinds the whole list. showDataList and actionPositions are both read by adapter
 * position, so index i of each must describe the same row.
 */
package com.huawei.hiscenario;

import android.graphics.Canvas;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.utils.AnimationGallery;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

import java.util.Collections;
import java.util.List;

/**
 * Drag of the action rows (view type 2) of the scene detail list, which the page starts itself:
 * an action row moves only across action rows, and the actions of the scene move with their rows.
 * While a row is dragged near an edge of the page's scroll view (the list does not scroll by
 * itself there), the scroll view follows. The page replaces showDataList and scenarioDetail when
 * it stores a saved scene.
 */
public class DataHolder extends ItemTouchHelper.Callback {
    /**
     * Item type of an action row; any other row type in the dragged range refuses the move.
     */
    private static final int TYPE_ACTION = 2;

    public List<ShowData> showDataList;

    public ScenarioDetail scenarioDetail;

    public final ActionAdapter adapter;

    /**
     * For each adapter position, the flow index (scenario position) and the index within that
     * flow's actions; onMove only reads it.
     */
    public final List<ActionPostion> actionPositions;

    public final DetailShowFragment fragment;

    /**
     * Null until the page sets it, and while it is null a drag does not scroll the page.
     */
    public NestedScrollView scrollView;

    public DataHolder(List<ShowData> showDataList,
        ScenarioDetail scenarioDetail, ActionAdapter adapter, List<ActionPostion> actionPositions,
        DetailShowFragment fragment) {
        this.showDataList = showDataList;
        this.scenarioDetail = scenarioDetail;
        this.adapter = adapter;
        this.actionPositions = actionPositions;
        this.fragment = fragment;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Rows move only up or down, and no swipe direction is given.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Returning false keeps ItemTouchHelper from starting a drag on a long press.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
        @NonNull RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Without a loaded flow there are no action lists to keep in step, so the move is refused.
        if (scenarioDetail == null || scenarioDetail.getFlow() == null) {
            return false;
        }
        // Every row from the lower to the higher position must be an action row of the same flow
        // as the lower one. For example, moving row 5 to row 2 checks rows 2 to 5 against row 2's
        // flow, and a header row between them refuses the move.
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            if (i < 0 || i >= showDataList.size() || showDataList.get(i).getItemType() != TYPE_ACTION
                || actionPositions.get(i).getScenarioPosition()
                    != actionPositions.get(Math.min(from, to)).getScenarioPosition()) {
                return false;
            }
        }
        // Walks from the source towards the target one neighbour at a time. For example, a move
        // from 2 to 4 swaps rows 2 and 3, then 3 and 4, which carries the dragged row to 4 and
        // shifts the rows in between up by one.
        int step = from < to ? 1 : -1;
        for (int i = from; i != to; i += step) {
            ActionPostion current = actionPositions.get(i);
            ActionPostion next = actionPositions.get(i + step);
            // Only rows of the same flow exchange their actions.
            if (current.getScenarioPosition() != next.getScenarioPosition()) {
                return false;
            }
            ScenarioInfo info = scenarioDetail.getFlow().get(current.getScenarioPosition());
            List<ScenarioAction> actions = info.getActions();
            Collections.swap(showDataList, i, i + step);
            // The action indices come from actionPositions at the two row positions, so the flow's
            // actions are swapped in the same step as their rows.
            Collections.swap(actions, current.getActionPosition(), next.getActionPosition());
        }
        // One move notification covers the whole walk, and returning true tells ItemTouchHelper
        // that the holder now sits at the target position.
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            // Raises the dragged row by 30 dp so it draws above its neighbours; clearView sets it
            // back to 0.
            viewHolder.itemView.setTranslationZ(ScenarioUtils.dpToPx(30.0F));
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
        @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Scrolls only while the finger still holds the drag, so the settle animation after
        // release does not move the page.
        if (scrollView == null || actionState != ItemTouchHelper.ACTION_STATE_DRAG || !isCurrentlyActive) {
            return;
        }
        Rect visible = new Rect();
        scrollView.getGlobalVisibleRect(visible);
        int[] location = new int[2];
        viewHolder.itemView.getLocationOnScreen(location);
        int rowTop = location[1];
        int rowBottom = rowTop + viewHolder.itemView.getHeight();
        // A row reaching past an edge of the visible area scrolls the page by the part that is out.
        if (rowBottom > visible.bottom) {
            // For example, a row whose bottom is at 1900 px, with the visible bottom at 1850,
            // scrolls the page down by 50.
            scrollView.scrollBy(0, rowBottom - visible.bottom);
        } else if (rowTop < visible.top) {
            scrollView.scrollBy(0, rowTop - visible.top);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Scales the dropped row from 1.05 back to 1.0 with a duration of 200.
        AnimationGallery.scaleHolder(viewHolder, 1.05F, 1.0F, 200);
        viewHolder.itemView.setTranslationZ(0F);
        // RecyclerView throws if the adapter is notified during a layout pass, so in that case the
        // full refresh is posted to run after it.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(adapter::notifyDataSetChanged);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
