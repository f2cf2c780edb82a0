package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.KugouBindBean;

/**
 * kugou bind card view binding
 */
public abstract class LayoutKugouBindCardBinding extends ViewDataBinding {
    /**
     * Close icon of the card; the impl wires the close click listener onto this view.
     */
    @NonNull
    public final ImageView layoutKugouBindCardClose;

    /**
     * Icon view; no expression in the impl writes to it, it is only looked up by id.
     */
    @NonNull
    public final ImageView layoutKugouBindCardIcon;

    /**
     * on close button click listener
     */
    @Bindable
    public View.OnClickListener mOnCloseClickListener;

    /**
     * on bind kugou click listener
     */
    @Bindable
    public View.OnClickListener mOnBindKugouClickListener;

    /**
     * kugou bind bean
     */
    @Bindable
    public KugouBindBean mBindBean;

    /**
     * constructor
     *
     * @param bindingComponent dataBindingComponent
     * @param view view
     * @param localFieldCount localFieldCount
     * @param layoutKugouBindCardClose layoutKugouBindCardClose
     * @param layoutKugouBindCardIcon layoutKugouBindCardIcon
     */
    public LayoutKugouBindCardBinding(Object bindingComponent, View view, int localFieldCount,
            ImageView layoutKugouBindCardClose, ImageView layoutKugouBindCardIcon) {
        // localFieldCount is the number of observable fields the binding tracks; the impl passes
        // 0, so it never listens to field changes.
        super(bindingComponent, view, localFieldCount);
        this.layoutKugouBindCardClose = layoutKugouBindCardClose;
        this.layoutKugouBindCardIcon = layoutKugouBindCardIcon;
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param isAttachToParent isAttachToParent
     * @param bindingComponent dataBindingComponent
     * @return {@link LayoutKugouBindCardBinding}
     */
    @Deprecated
    @NonNull
    public static LayoutKugouBindCardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean isAttachToParent,
            @Nullable Object bindingComponent) {
        // Inflates layout_kugou_bind_card and returns the generated impl for it; with
        // isAttachToParent true the root is added to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_kugou_bind_card, viewGroup,
                isAttachToParent, bindingComponent);
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param bindingComponent bindingComponent
     * @return {@link LayoutKugouBindCardBinding}
     */
    @Deprecated
    @NonNull
    public static LayoutKugouBindCardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object bindingComponent) {
        // No parent is given, so the root is never attached and its layout params come from the
        // layout alone.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_kugou_bind_card, null, false,
                bindingComponent);
    }

    /**
     * bind
     *
     * @param view view
     * @param bindingComponent bindingComponent
     * @return {@link LayoutKugouBindCardBinding}
     */
    @Deprecated
    public static LayoutKugouBindCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Fails if the view was not inflated from layout_kugou_bind_card.
        return ViewDataBinding.bind(bindingComponent, view, R.layout.layout_kugou_bind_card);
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param isAttachToParent isAttachToParent
     * @param viewGroup viewGroup
     * @return {@link LayoutKugouBindCardBinding}
     */
    @NonNull
    public static LayoutKugouBindCardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean isAttachToParent) {
        // Uses the app-wide default binding component, which may be null when none is set.
        return inflate(layoutInflater, viewGroup, isAttachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @return {@link LayoutKugouBindCardBinding}
     */
    @NonNull
    public static LayoutKugouBindCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the two-argument form with the default component; the result is unattached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view
     * @return {@link LayoutKugouBindCardBinding}
     */
    public static LayoutKugouBindCardBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * set on close click listener
     *
     * @param onCloseClickListener on close click listener
     */
    public abstract void setOnCloseClickListener(@Nullable View.OnClickListener onCloseClickListener);

    /**
     * get on close click listener
     *
     * @return {@link View.OnClickListener}
     */
    @Nullable
    public View.OnClickListener getOnCloseClickListener() {
        // Returns the last value set; setting it goes through the abstract setter so the view is
        // rebound.
        return mOnCloseClickListener;
    }

    /**
     * get on bind kugou click listener
     *
     * @return {@link View.OnClickListener}
     */
    @Nullable
    public View.OnClickListener getOnBindKugouClickListener() {
        // Returns the last value set; the impl applies it to the text view on the next rebind.
        return mOnBindKugouClickListener;
    }

    /**
     * set on bind kugou click listener
     *
     * @param onBindKugouClickListener on bind kugou click listener
     */
    public abstract void setOnBindKugouClickListener(@Nullable View.OnClickListener onBindKugouClickListener);

    /**
     * get bind bean
     *
     * @return {@link KugouBindBean}
     */
    @Nullable
    public KugouBindBean getBindBean() {
        // May be null; a null bean counts as not logged in and not shown.
        return mBindBean;
    }

    /**
     * set bind bean
     *
     * @param bindBean bind bean
     */
    public abstract void setBindBean(@Nullable KugouBindBean bindBean);
}
