package com.huawei.smarthome.homepage.classify.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SubDialog;

import com.huawei.smarthome.homepage.homepagelist.DevicesViewHolder;
import com.huawei.smarthome.homepage.widget.SafeLayoutRecyclerView;

import java.util.List;

/**
 * 子引擎: the adapter of the cards inside an opened group. A bind with payloads for a device card
 * goes to the DevicesViewHolder form; paging, rename, drag and click hooks are the subclass's.
 */
public abstract class BaseSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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

    public abstract int onEnterNewPage(int position);

    public abstract void onLeaveCurrentPage(int position, int direction);

    public abstract void refreshGroupCard(Dialog dialog, int position);

    public abstract void initRenameDialog(SubDialog subDialog, int position);

    public abstract boolean onRenameConfirm(Dialog dialog, int position);

    public abstract boolean isDragEnabled(int position, View parent);

    public abstract void onItemClick(SafeLayoutRecyclerView recyclerView, int position, View parent);

    public abstract boolean onMove(int fromPosition, int toPosition);

    public abstract void hideOrShowItem(SafeLayoutRecyclerView recyclerView, int position, boolean enable);

    public abstract void restoreItemView(DevicesViewHolder holder, boolean emptyViewVisible);
}
