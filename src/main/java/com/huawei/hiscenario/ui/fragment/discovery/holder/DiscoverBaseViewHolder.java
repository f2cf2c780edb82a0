/*
 * Base class for the discovery row holders. Each subclass renders one T in bindData and reports
 * user actions through the one CardActionListener given to setClickListener.
 */
package com.huawei.hiscenario.ui.fragment.discovery.holder;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.CardActionListener;

public abstract class DiscoverBaseViewHolder<T> extends BaseViewHolder {
    public CardActionListener mClickListener;
    public DiscoverBaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setClickListener(CardActionListener clickListener) {
        this.mClickListener = clickListener;
    }

    public abstract void bindData(T t, int position, long layoutId);
}
