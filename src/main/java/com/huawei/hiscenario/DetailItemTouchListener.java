/*
 * Turns touch gestures on the detail RecyclerView into drag starts on the owning
 * DetailShowFragment, for rows whose show-data item type is 2. A long press on such a row starts a
 * drag only when the fragment is not yet editable and the row's action is not gray-and-sink; it
 * switches the fragment into edit mode with a vibration first. A show-press starts a drag only
 * when the fragment is already editable, and enlarges the row first. Both paths look the row up in
 * the fragment's show data list by layout position, then call updateEnableChange with the adapter
 * position before ItemTouchHelper.startDrag.
 */
package com.huawei.hiscenario;

import android.os.Vibrator;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.ui.adapter.OnRecyclerItemClickListener;
import com.huawei.hiscenario.ui.utils.AnimationGallery;
import com.huawei.wisescenario.fragment.detail.DetailShowFragment;

public class DetailItemTouchListener extends OnRecyclerItemClickListener {
    public final DetailShowFragment fragment;

    public DetailItemTouchListener(DetailShowFragment detailShowFragment, RecyclerView recyclerView) {
        super(recyclerView);
        this.fragment = detailShowFragment;
    }

    @Override // com.huawei.hiscenario.ui.adapter.OnRecyclerItemClickListener
    public void onItemShowPress(RecyclerView.ViewHolder viewHolder) {
        // The row is looked up by layout position, and rows of any other type never start a drag.
        if (DetailShowFragment.getShowDataList(this.fragment).get(viewHolder.getLayoutPosition()).getItemType() != 2) {
            return;
        }
        if (!this.fragment.isEditable()) {
            return;
        }
        // Enlarges the row from 1.0 to 1.05 scale as feedback before the drag begins.
        AnimationGallery.scaleHolder(viewHolder, 1.0f, 1.05f, 200);
        DetailShowFragment detailShowFragment = this.fragment;
        detailShowFragment.updateEnableChange(DetailShowFragment.getShowDataList(detailShowFragment), viewHolder.getAdapterPosition());
        DetailShowFragment.getItemTouchHelper(this.fragment).startDrag(viewHolder);
    }

    @Override // com.huawei.hiscenario.ui.adapter.OnRecyclerItemClickListener
    public void onItemLongPress(RecyclerView.ViewHolder viewHolder) {
        if (DetailShowFragment.getShowDataList(this.fragment).get(viewHolder.getLayoutPosition()).getItemType() != 2) {
            return;
        }
        if (DetailShowFragment.getShowDataList(this.fragment).get(viewHolder.getLayoutPosition()).getActionItem().isGrayAndSink()) {
            return;
        }
        // Only the first long press acts; once the fragment is editable, long presses do nothing
        // and dragging comes from the show-press path.
        if (!this.fragment.isEditable()) {
            DetailShowFragment detailShowFragment = this.fragment;
            // Marks the items changed on the fragment's recycler view and vibrates for 200 ms
            // (Vibrator.vibrate takes milliseconds) before edit mode is switched on.
            detailShowFragment.setItemsChanged(detailShowFragment.recyclerView, true);
            ((Vibrator) FindBugs.cast(AppContext.getContext().getSystemService("vibrator"))).vibrate(200L);
            this.fragment.setEditMode(true);
            DetailShowFragment detailShowFragment2 = this.fragment;
            detailShowFragment2.updateEnableChange(DetailShowFragment.getShowDataList(detailShowFragment2), viewHolder.getAdapterPosition());
            DetailShowFragment.getItemTouchHelper(this.fragment).startDrag(viewHolder);
        }
    }

    @Override // com.huawei.hiscenario.ui.adapter.OnRecyclerItemClickListener
    public void onItemClick(RecyclerView.ViewHolder viewHolder) {
        int layoutPosition = viewHolder.getLayoutPosition();
        if (DetailShowFragment.getShowDataList(this.fragment).get(layoutPosition).itemType == 2
                && DetailShowFragment.getShowDataList(this.fragment).get(layoutPosition).getActionItem().isGrayAndSink()) {
            // A plain tap triggers nothing here.
        }
    }
}
