/*
 * Base class for a banner of discovery cards. Each constructor inflates the layout given by
 * getLayoutId into this RelativeLayout and then calls init with the card list. The base bodies of
 * those methods and of startScroll and stopScroll throw, so a concrete banner must override all
 * four. The constants set the timing and position range that the auto-play code uses.
 */
package com.huawei.hiscenario.ui.fragment.discovery.view.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;

import java.util.List;

/**
 * Description: HomePage Banner View
 */
public class BannerView<C extends IDiscoveryCard> extends RelativeLayout {
    /**
     * Message code the auto-play handler sends to itself for each step.
     */
    public static final int WHAT_AUTO_PLAY = 1;

    /**
     * Delay between auto-play steps, in milliseconds (five seconds).
     */
    public static final long AUTO_PLAY_DURATION = 5000L;

    /**
     * Number of whole passes over the card list skipped at start, so the banner opens far into the
     * virtual range and can also be scrolled backwards.
     */
    public static final int INITIAL_TURNS = 50;

    /**
     * Size of the virtual item range the adapter reports; positions are folded back onto the real
     * list with modulo.
     */
    public static final int ROLL_NUM_THRESHOLD = 50000;

    public OnItemClickListener mOnItemClickListener;

    public BannerView(Context context, List<C> list) {
        this(context, null, list);
    }

    public BannerView(Context context, AttributeSet attrs, List<C> list) {
        this(context, attrs, 0, list);
    }

    /**
     * init runs inside the super constructor, before any subclass field initializers, so an
     * override must not rely on fields that are initialised where they are declared.
     */
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, List<C> list) {
        super(context, attrs, defStyleAttr, 0);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        init(list, context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, List<C> list) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        init(list, context);
    }

    /**
     * Must return the layout inflated by the constructors; the base version throws.
     */
    public int getLayoutId() {
        throw new UnsupportedOperationException();
    }

    /**
     * Called once from the constructor after inflation, to bind the list to the inflated views.
     */
    public void init(List<C> list, Context context) {
        throw new UnsupportedOperationException();
    }

    public void startScroll() {
        throw new UnsupportedOperationException();
    }

    public void stopScroll() {
        throw new UnsupportedOperationException();
    }

    /**
     * The listener gets adapter positions that the concrete banner has already mapped back to list
     * indices.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * card click
         *
         * @param adapter  BaseQuickAdapter
         * @param view     view
         * @param position position
         */
        void onClick(BaseQuickAdapter adapter, View view, int position);
    }
}
