/*
 * Connects the Kugou bind card layout to three variables: two click listeners and a KugouBindBean.
 * Each setter stores its value, sets one dirty bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits in one locked step, then updates only the views
 * whose inputs changed. The bean decides whether the root card shows: when hidden the card is GONE
 * and its height and top and bottom margins take the zero dimension, otherwise they take the card
 * dimensions. invalidateAll, called from the constructor, marks everything for the first pass.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.KugouBindBean;
import com.huawei.smarthome.content.speaker.mvvm.adapter.PropertyBindingAdapter;

/**
 * kugou card view binding impl class
 */
public class LayoutKugouBindCardBindingImpl extends LayoutKugouBindCardBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Maps the icon's view id to slot 3 of the bindings array, so mapBindings places that view,
     * which no expression updates, where the constructor reads it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_kugou_bind_card_icon, 3);
    }

    @NonNull
    public final CardView mboundView0;

    @NonNull
    public final TextView mboundView1;

    /**
     * Bits: 0x1 close listener, 0x2 bind-Kugou listener, 0x4 bean, 0x8 full refresh from
     * invalidateAll. Zero means nothing is pending; the constructor's invalidateAll replaces the
     * starting -1 with 0x8.
     */
    public long mDirtyFlags = -1;

    /**
     * constructor
     *
     * @param bindingComponent bindingComponent
     * @param view view
     */
    public LayoutKugouBindCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Collects the layout's four bound views into an array by slot: 0 root card, 1 text view,
        // 2 close image, 3 icon.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public LayoutKugouBindCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (ImageView) bindings[3]);
        this.layoutKugouBindCardClose.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(view);
        // Queues the first pass so every view gets its values even if no setter is ever called.
        invalidateAll();
    }

    /**
     * invalidate all
     */
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them, because bit 0x8 alone is enough: each
            // update group in executeBindings (0x9, 0xc, 0xa) includes it.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * has pending bindings
     *
     * @return boolean
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * set variable
     *
     * @param variableId variableId
     * @param variable variable
     * @return boolean
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An id this layout does not use returns false and changes nothing; a value of the wrong
        // type fails at the cast with ClassCastException.
        if (BR.onCloseClickListener == variableId) {
            setOnCloseClickListener((View.OnClickListener) variable);
        } else if (BR.onBindKugouClickListener == variableId) {
            setOnBindKugouClickListener((View.OnClickListener) variable);
        } else if (BR.bindBean == variableId) {
            setBindBean((KugouBindBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * on close click listener
     *
     * @param onCloseClickListener on close click listener
     */
    public void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener) {
        // The field is written before the dirty bit and the rebind request, so the pass that
        // follows reads the new listener.
        this.mOnCloseClickListener = onCloseClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCloseClickListener);
        super.requestRebind();
    }

    /**
     * on kugou bind click listener
     *
     * @param onBindKugouClickListener onBindKugouClickListener
     */
    public void setOnBindKugouClickListener(@Nullable View.OnClickListener onBindKugouClickListener) {
        this.mOnBindKugouClickListener = onBindKugouClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBindKugouClickListener);
        super.requestRebind();
    }

    /**
     * set bind bean
     *
     * @param bindBean bind bean
     */
    public void setBindBean(@Nullable KugouBindBean bindBean) {
        this.mBindBean = bindBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bindBean);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags together means a setter running during this pass sets
            // fresh bits for a later pass instead of having them wiped.
            mDirtyFlags = 0;
        }
        View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        View.OnClickListener onBindKugouClickListener = mOnBindKugouClickListener;
        KugouBindBean bindBean = mBindBean;

        boolean isLogin = false;
        boolean setNull = false;
        // isLogin stays false when the bean is null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (bindBean != null) {
                isLogin = bindBean.isLogin();
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (isLogin) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // Reached only when not logged in; setNull ends as the negation of isShow, or as true when
        // the bean is null.
        if ((dirtyFlags & 0x100L) != 0) {
            if (bindBean == null) {
                setNull = false;
            } else {
                setNull = bindBean.isShow();
            }

            setNull = !setNull;
        }

        float layoutMarginTop = 0.0f;
        float layoutHeight = 0.0f;
        float layoutMarginBottom = 0.0f;
        boolean layoutVisibility = false;
        // Example: a bean with isLogin false and isShow true gives setNull false, so the card is
        // VISIBLE with its card height and margins; isLogin true, isShow false, or a null bean
        // each give true, so the card is GONE with zero height and margins.
        if ((dirtyFlags & 0xcL) != 0) {
            if (isLogin) {
                setNull = true;
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (setNull) {
                    dirtyFlags |= 0x20L | 0x80L | 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L | 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }

            layoutVisibility = setNull;
            layoutMarginTop = setNull ? getRoot().getResources().getDimension(R.dimen.item_play_list_zero)
                    : getRoot().getResources().getDimension(R.dimen.layout_kugou_card_margin_top);

            layoutHeight = setNull ? getRoot().getResources().getDimension(R.dimen.item_play_list_zero)
                    : getRoot().getResources().getDimension(R.dimen.layout_kugou_card_height);

            layoutMarginBottom = setNull ? getRoot().getResources().getDimension(R.dimen.item_play_list_zero)
                    : getRoot().getResources().getDimension(R.dimen.layout_kugou_card_margin_bottom);
        }

        // Runs when the close listener changed or on a full refresh; a null listener is passed
        // through, clearing the click handler.
        if ((dirtyFlags & 0x9L) != 0) {
            this.layoutKugouBindCardClose.setOnClickListener(onCloseClickListener);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // layoutVisibility true means hide, so GONE removes the card from layout while the
            // zero dimensions also collapse its space.
            this.mboundView0.setVisibility(layoutVisibility ? View.GONE : View.VISIBLE);

            PropertyBindingAdapter.setLayoutHeight(this.mboundView0, layoutHeight);
            PropertyBindingAdapter.setLayoutMarginBottom(this.mboundView0, layoutMarginBottom);
            PropertyBindingAdapter.setLayoutMarginTop(this.mboundView0, layoutMarginTop);
        }

        // The bind-Kugou listener goes on the text view in slot 1, not on the icon.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(onBindKugouClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observable fields are watched and
        // there is nothing to react to.
        return false;
    }
}
