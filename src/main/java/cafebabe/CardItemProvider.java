package cafebabe;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The layout and binding of one view type of a multi-provider adapter; the adapter sets context
 * before it creates the provider's first view holder. convert takes the item as an Object, as the
 * providers declare it; the adapter passes its own item type.
 */
public abstract class CardItemProvider<T> {
    public Context context;

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public abstract void onViewHolderCreated(BaseViewHolder holder, int viewType);

    public abstract void convert(BaseViewHolder holder, Object item);
}
