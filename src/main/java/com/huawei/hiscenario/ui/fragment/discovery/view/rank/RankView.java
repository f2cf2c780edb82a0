/*
 * Abstract base for the rank card views, a RelativeLayout that builds its content by calling the
 * subclass's init from every constructor. It also holds the single click listener that subclasses
 * forward card taps to.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.bean.discovery.ITab;

public abstract class RankView<C extends IDiscoveryCard, T extends ITab<C>> extends RelativeLayout {

    public OnItemClickListener<C> mOnItemClickListener;

    /**
     * init runs inside this constructor, before subclass field initializers. Subclasses must
     * therefore not give initializers to fields they assign in init.
     */
    public RankView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, T iTab) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, iTab);
    }

    public RankView(Context context, AttributeSet attrs, int defStyleAttr, T iTab) {
        super(context, attrs, defStyleAttr);
        init(context, iTab);
    }

    public RankView(Context context, AttributeSet attrs, T iTab) {
        super(context, attrs);
        init(context, iTab);
    }

    public RankView(Context context, T iTab) {
        super(context, null);
        init(context, iTab);
    }

    /**
     * get RecyclerView.Adapter
     * @return RecyclerView.Adapter
     */
    public abstract BaseQuickAdapter getAdapter();

    public abstract void init(Context context, T iTab);

    /**
     * May be called after construction, since subclasses read this field at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener<C> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T extends IDiscoveryCard> {
        /**
         * on item click listener
         * @param adapter adapter
         * @param card card
         * @param position int
         */
        void onClick(BaseQuickAdapter adapter, T card, int position);
    }
}
