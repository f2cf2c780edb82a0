package com.huawei.smarthome.homepage.classify.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.homepage.classify.simple.PrimitiveSimpleAdapter;
import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

import java.util.List;

/**
 * 主引擎: the adapter of the home page's main card grid. A bind with payloads for a device card
 * goes to the DevicesViewHolder form; the drag, merge and click hooks are the subclass's.
 */
public abstract class BaseMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Binds a device card with payloads; without a finer handling the whole card is bound again.
     */
    public void onBindViewHolder(DevicesViewHolder holder, int position, List<Object> payloads) {
        onBindViewHolder((RecyclerView.ViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof DevicesViewHolder) {
            onBindViewHolder((DevicesViewHolder) holder, position, payloads);
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    public abstract boolean onMove(int fromPosition, int toPosition);

    public abstract boolean canMergeItems(int srcPosition, int dstPosition);

    public abstract void onItemClick(SafeLayoutRecyclerView recyclerView, int position, View parent);

    public abstract boolean isDragEnabled(int position, View parent);

    public abstract int onLeaveSubRegion(int startPosition, PrimitiveSimpleAdapter.SimpleSubAdapter subAdapter);

    public abstract void hideOrShowItem(SafeLayoutRecyclerView recyclerView, int position, boolean enable);
}
