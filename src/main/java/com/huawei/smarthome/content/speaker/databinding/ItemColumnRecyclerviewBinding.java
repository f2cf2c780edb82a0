/*
 * Declares the binding for the column recycler-view item layout. It exposes the ColumnHeader and
 * RecyclerView from the layout, plus four bindable inputs: an example corpus string, left and
 * right margin floats and a MusicZoneInfo. These inputs are read through getters and written
 * through abstract setters. The static bind and inflate methods resolve
 * R.layout.item_column_recyclerview through ViewDataBinding and cast the result to this type,
 * using DataBindingUtil's default component when none is given.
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

public abstract class ItemColumnRecyclerviewBinding extends ViewDataBinding {
    @NonNull
    public final ColumnHeader columnHeader;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * These are kept as nullable boxed values, and the getters return them as stored. Callers must
     * therefore handle null, including for the Float margins.
     */
    @Bindable
    public String mExampleCorpus;
    @Bindable
    public Float mMarginLeft;
    @Bindable
    public Float mMarginRight;
    @Bindable
    public MusicZoneInfo mZoneInfo;

    /**
     * Stores the two views that are handed in once the layout has been mapped; the base
     * constructor receives the component, root and field count.
     */
    public ItemColumnRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ColumnHeader columnHeader, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.columnHeader = columnHeader;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds a view that was already inflated from item_column_recyclerview, using the default
     * component.
     */
    public static ItemColumnRecyclerviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemColumnRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public String getExampleCorpus() {
        return this.mExampleCorpus;
    }

    @Nullable
    public Float getMarginLeft() {
        return this.mMarginLeft;
    }

    @Nullable
    public Float getMarginRight() {
        return this.mMarginRight;
    }

    @Nullable
    public MusicZoneInfo getZoneInfo() {
        return this.mZoneInfo;
    }

    public abstract void setExampleCorpus(@Nullable String str);

    public abstract void setMarginLeft(@Nullable Float f);

    public abstract void setMarginRight(@Nullable Float f);

    public abstract void setZoneInfo(@Nullable MusicZoneInfo musicZoneInfo);

    @Deprecated
    public static ItemColumnRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemColumnRecyclerviewBinding) bind(component, view, R.layout.item_column_recyclerview);
    }

    @Deprecated
    @NonNull
    public static ItemColumnRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to the given parent; the binding
        // is returned either way.
        return (ItemColumnRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_column_recyclerview, root, attachToRoot, component);
    }

    @NonNull
    public static ItemColumnRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemColumnRecyclerviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and no parent layout params
        // are applied until the caller adds it.
        return (ItemColumnRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_column_recyclerview, null, false, component);
    }
}
