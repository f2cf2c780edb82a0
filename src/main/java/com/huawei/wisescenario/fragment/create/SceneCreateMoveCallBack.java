/*
 * Lets the user reorder scenario action rows by dragging them in a RecyclerView, while keeping the
 * display list and the action lists inside the scenario flow in the same order. Long-press drag
 * and swipe are off, so a drag must be started from outside through the ItemTouchHelper.
 * onSelectedChanged lifts the dragged row, onMove checks the move and swaps entries one step at a
 * time in both showDataList and the matching ScenarioInfo action list, and clearView drops the
 * row, turns drag off on the fragment and refreshes the adapter. When hasHeader is set, adapter
 * positions are one ahead of data indexes, and adjustPosition converts between them.
 */
package com.huawei.wisescenario.fragment.create;

import android.os.Build;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.ActionPostion;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.hiscenario.ui.utils.AnimationGallery;
import com.huawei.wisescenario.fragment.detail.ActionAdapter;

import java.util.Collections;
import java.util.List;

public class SceneCreateMoveCallBack extends ItemTouchHelper.Callback {
    public List<ShowData> showDataList;
    public ScenarioDetail scenarioDetail;
    public ActionAdapter adapter;
    public List<ActionPostion> actionPositions;
    public SceneCreateFragment sceneCreateFragment;
    public boolean hasHeader;

    public SceneCreateMoveCallBack(List<ShowData> showDataList, ScenarioDetail scenarioDetail, ActionAdapter adapter,
            List<ActionPostion> actionPositions, SceneCreateFragment sceneCreateFragment, boolean hasHeader) {
        this.showDataList = showDataList;
        this.scenarioDetail = scenarioDetail;
        this.adapter = adapter;
        this.actionPositions = actionPositions;
        this.sceneCreateFragment = sceneCreateFragment;
        this.hasHeader = hasHeader;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // Only a drag start gets the lift effect, which is a 1.0 to 1.05 scale over 200 ms plus a
        // raised elevation; clearView reverses both.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            AnimationGallery.scaleHolder(viewHolder, 1.0F, 1.05F, 200);
            viewHolder.itemView.setTranslationZ(ScenarioUtils.dpToPx(30.0F));
            // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
            // shadow colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                viewHolder.itemView.setOutlineSpotShadowColor(
                        viewHolder.itemView.getResources().getColor(R.color.hiscenario_shadow_small));
            }
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A grid can move an item sideways as well as vertically, while a list moves only up and
        // down; swipe flags are 0 in both cases.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(
                    ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
            RecyclerView.ViewHolder target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The two bounds are ordered so that the range check works for upward and downward drags
        // alike.
        int realFromPosition = fromPosition > toPosition ? toPosition : fromPosition;
        int realToPosition = fromPosition > toPosition ? fromPosition : toPosition;
        // Every data index between the two positions must hold item type 12, so a row can't be
        // dragged across any other kind of row. For example, with a header and a drag from adapter
        // position 5 to 3, indexes 2 through 4 are checked.
        for (int i = adjustPosition(realFromPosition); i <= adjustPosition(realToPosition); i++) {
            if (i >= 0 && i < showDataList.size() && showDataList.get(i).itemType != 12) {
                return false;
            }
        }
        // The header itself maps to index -1 and can never be a drop target.
        if (adjustPosition(toPosition) < 0) {
            return false;
        }
        ShowData destShowData = adapter.getList().get(adjustPosition(toPosition));
        // The drop target must also be type 12, and both holders must share a view type.
        if (destShowData.itemType != 12 || source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        boolean result = false;
        List<ScenarioInfo> flow = scenarioDetail.getFlow();
        if (flow != null) {
            // realSource and realTarget index both showDataList and actionPositions, so these two
            // lists must stay aligned entry for entry.
            int realSource = hasHeader ? fromPosition - 1 : fromPosition;
            int realTarget = hasHeader ? toPosition - 1 : toPosition;
            // The item bubbles to its target through adjacent swaps. From 2 to 4 the swaps are
            // (2,3) and then (3,4), so the rows in between each move back by one.
            if (realSource < realTarget) {
                for (int i = realSource; i < realTarget; i++) {
                    ActionPostion sPosition =
                            getActionPostionAt(actionPositions, i);
                    ActionPostion ePosition =
                            getActionPostionAt(actionPositions, i + 1);
                    if (sPosition != null && ePosition != null) {
                        // The swap is applied to the actions of the source entry's scenario, using
                        // each entry's action index. A step is skipped if either position entry or
                        // the scenario is missing.
                        ScenarioInfo info = getScenarioInfoAt(flow, sPosition.getScenarioPosition());
                        if (info != null) {
                            List<ScenarioAction> actions = info.getActions();
                            Collections.swap(showDataList, i, i + 1);
                            Collections.swap(actions, sPosition.getActionPosition(), ePosition.getActionPosition());
                        }
                    }
                }
            } else {
                for (int i = realSource; i > realTarget; i--) {
                    ActionPostion sPosition =
                            getActionPostionAt(actionPositions, i);
                    ActionPostion ePosition =
                            getActionPostionAt(actionPositions, i - 1);
                    if (sPosition != null && ePosition != null) {
                        ScenarioInfo info = getScenarioInfoAt(flow, sPosition.getScenarioPosition());
                        if (info != null) {
                            List<ScenarioAction> actions = info.getActions();
                            Collections.swap(showDataList, i, i - 1);
                            Collections.swap(actions, sPosition.getActionPosition(), ePosition.getActionPosition());
                        }
                    }
                }
            }
            // The move counts as accepted whenever a flow exists, even if every step was skipped;
            // notifyItemMoved then uses the raw adapter positions.
            result = true;
        }
        if (!result) {
            return false;
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        sceneCreateFragment.setDragEnabled(false);
        AnimationGallery.scaleHolder(viewHolder, 1.05F, 1.0F, 200);
        viewHolder.itemView.setTranslationZ(ScenarioUtils.dpToPx(0.0F));
        // RecyclerView throws if the adapter is notified while it computes a layout, so in that
        // case the refresh is posted until after the layout pass.
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> notifyDataChanged());
        } else {
            adapter.notifyDataSetChanged();
            if (dataChangedListener != null) {
                dataChangedListener.onDataChanged();
            }
        }
    }

    /**
     * Turns an adapter position into a data index. With a header, position 0 becomes -1, which
     * callers reject.
     */
    public final int adjustPosition(int position) {
        return hasHeader ? position - 1 : position;
    }

    private void notifyDataChanged() {
        adapter.notifyDataSetChanged();
        if (dataChangedListener != null) {
            dataChangedListener.onDataChanged();
        }
    }

    /**
     * An empty list or an index outside 0 to size-1 yields FindBugs.nullRef() instead of a call to
     * get, and callers then skip that step.
     */
    public final ScenarioInfo getScenarioInfoAt(List<ScenarioInfo> flow, int position) {
        return (ScenarioInfo) (ScenarioUtils.isEmpty(flow) || position >= flow.size() || position < 0
                ? FindBugs.nullRef() : flow.get(position));
    }

    public final ActionPostion getActionPostionAt(List<ActionPostion> actionPositions, int position) {
        return (ActionPostion) (ScenarioUtils.isEmpty(actionPositions) || position >= actionPositions.size()
                || position < 0 ? FindBugs.nullRef() : actionPositions.get(position));
    }

    /**
     * Optional; it is called after each post-drag refresh, in both the direct and the posted path.
     */
    public DataChangedListener dataChangedListener;

    /**
     * Notified after the adapter data has been refreshed at the end of a drag.
     */
    public interface DataChangedListener {
        void onDataChanged();
    }

    public void setOnDataChangedListener(DataChangedListener dataChangedListener) {
        this.dataChangedListener = dataChangedListener;
    }
}
