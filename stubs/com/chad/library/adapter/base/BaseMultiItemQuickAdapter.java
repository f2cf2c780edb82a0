// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter (not served as a jar): only what this app calls.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import cafebabe.ListItem;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * An item type never registered with addItemType gets layout id 0 here, where the library throws
 * an error instead.
 */
public abstract class BaseMultiItemQuickAdapter<T extends ListItem, VH extends BaseViewHolder>
    extends BaseQuickAdapter<T, VH> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    public BaseMultiItemQuickAdapter() {
        this(null);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getData().get(position).getItemType();
    }

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType));
    }
}
