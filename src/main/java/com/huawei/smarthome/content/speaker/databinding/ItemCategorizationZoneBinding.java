/*
 * Declares the binding for the categorization-zone item layout. It holds the cover ImageView and
 * four bindable inputs: the carousel image URL, the first and last flags, and a click listener.
 * The getters return the stored fields, and ItemCategorizationZoneBindingImpl implements the
 * abstract setters. The static bind and inflate methods resolve R.layout.item_categorization_zone
 * through ViewDataBinding and cast the result to this type. The overloads that take no component
 * pass DataBindingUtil's default component.
 */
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

public abstract class ItemCategorizationZoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemCategorizationZoneCover;
    /**
     * The setters write these fields and mark them dirty. Assigning a field directly skips the
     * dirty bit, so the view is not updated until some other change or invalidateAll triggers a
     * bind.
     */
    @Bindable
    public String mCarouselImgUrl;
    @Bindable
    public Boolean mIsFirst;
    @Bindable
    public Boolean mIsLast;
    @Bindable
    public View.OnClickListener mOnItemClickListener;

    /**
     * _localFieldCount is the number of observable fields the binding tracks;
     * ItemCategorizationZoneBindingImpl passes 0.
     */
    public ItemCategorizationZoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemCategorizationZoneCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemCategorizationZoneCover = itemCategorizationZoneCover;
    }

    public static ItemCategorizationZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCategorizationZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getCarouselImgUrl() {
        return this.mCarouselImgUrl;
    }

    @Nullable
    public Boolean getIsFirst() {
        return this.mIsFirst;
    }

    @Nullable
    public Boolean getIsLast() {
        return this.mIsLast;
    }

    @Nullable
    public View.OnClickListener getOnItemClickListener() {
        return this.mOnItemClickListener;
    }

    public abstract void setCarouselImgUrl(@Nullable String str);

    public abstract void setIsFirst(@Nullable Boolean bool);

    public abstract void setIsLast(@Nullable Boolean bool);

    public abstract void setOnItemClickListener(@Nullable View.OnClickListener onClickListener);

    @Deprecated
    public static ItemCategorizationZoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view that was already inflated from item_categorization_zone.
        return (ItemCategorizationZoneBinding) bind(component, view, R.layout.item_categorization_zone);
    }

    @Deprecated
    @NonNull
    public static ItemCategorizationZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to the given parent; the binding
        // is returned in both cases.
        return (ItemCategorizationZoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_categorization_zone, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCategorizationZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCategorizationZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return (ItemCategorizationZoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_categorization_zone, null, false, component);
    }
}
