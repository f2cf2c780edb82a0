/*
 * Forwards RecyclerView adapter notifications to a DataChangeListener: whole-list and item-range
 * changes both call onDataChanged, while insert, remove and move callbacks are not overridden.
 */
package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

public class ListDataObserver extends RecyclerView.AdapterDataObserver {
    public final SmartHomeDlgController.DataChangeListener listener;

    public ListDataObserver(SmartHomeDlgController controller, SmartHomeDlgController.DataChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        listener.onDataChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        listener.onDataChanged();
    }
}
