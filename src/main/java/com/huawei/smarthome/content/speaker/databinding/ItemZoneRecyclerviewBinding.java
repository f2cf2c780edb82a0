/*
 * Declares the binding surface for the item_zone_recyclerview layout: a column header, a recycler
 * view and one bindable zone info. Each static bind and inflate overload ends in ViewDataBinding's
 * bind or inflateInternal with that layout id. They fall back to DataBindingUtil's default
 * component when none is given and cast the result to this type. The concrete subclass implements
 * setZoneInfo and turns it into header updates.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;

public abstract class ItemZoneRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final ColumnHeader columnHeader;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Holds the last value passed to setZoneInfo, which getZoneInfo returns as is.
     */
    @Bindable
    public MusicZoneInfo mZoneInfo;

    public ItemZoneRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ColumnHeader columnHeader, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.columnHeader = columnHeader;
        this.recyclerView = recyclerView;
    }

    public static ItemZoneRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemZoneRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from item_zone_recyclerview.
        return (ItemZoneRecyclerviewBinding)bind(component, view, R.layout.item_zone_recyclerview);
    }

    @NonNull
    public static ItemZoneRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZoneRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemZoneRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemZoneRecyclerviewBinding)inflateInternal(inflater, R.layout.item_zone_recyclerview,
            root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemZoneRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and the root's layout parameters
        // from the XML are not applied.
        return (ItemZoneRecyclerviewBinding)inflateInternal(inflater, R.layout.item_zone_recyclerview, null, false, component);
    }

    public abstract void setZoneInfo(@Nullable MusicZoneInfo zoneInfo);

    @Nullable
    public MusicZoneInfo getZoneInfo() {
        return mZoneInfo;
    }
}
