// Stand-in for BaseRecyclerViewAdapterHelper's BaseProviderMultiAdapter (not served as a jar): only what this app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Providers here only get their context, view-holder creation and convert, while the library also
 * routes clicks and payload updates through them. An unregistered view type reaches a null
 * provider here, where the library throws an error that names addItemProvider.
 */
public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<CardItemProvider<T>> providers = new SparseArray<>();

    public BaseProviderMultiAdapter(List<T> data) {
        super(0, data);
    }

    public BaseProviderMultiAdapter() {
        this(null);
    }

    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(CardItemProvider<T> provider) {
        providers.put(provider.getItemViewType(), provider);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        CardItemProvider<T> provider = providers.get(viewType);
        provider.context = parent.getContext();
        return createBaseViewHolder(parent, provider.getLayoutId());
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder holder, int viewType) {
        providers.get(viewType).onViewHolderCreated(holder, viewType);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
