/*
 * Declares the binding surface for the ranking list layout: a ranking recycler view, a column
 * header and two bindable values, an example corpus string and a zone info. Each static bind and
 * inflate overload ends in ViewDataBinding's bind or inflateInternal with the layout id. They use
 * DataBindingUtil's default component when none is passed and cast the result to this type. The
 * two values are independent, so the subtitle text is held apart from the zone info rather than
 * read from it.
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

public abstract class LayoutHuaweiRankingListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rankingList;
    @NonNull
    public final ColumnHeader rankingListHeader;
    /**
     * Last value given to setExampleCorpus, kept apart from mZoneInfo so the subtitle can be set
     * without any zone.
     */
    @Bindable
    public String mExampleCorpus;
    /**
     * Last value given to setZoneInfo; the concrete binding reads only its zone name.
     */
    @Bindable
    public MusicZoneInfo mZoneInfo;

    public LayoutHuaweiRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rankingList, ColumnHeader rankingListHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankingList = rankingList;
        this.rankingListHeader = rankingListHeader;
    }

    public static LayoutHuaweiRankingListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutHuaweiRankingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from the ranking list layout.
        return (LayoutHuaweiRankingListBinding)bind(component, view, R.layout.layout_huawei_ranking_list);
    }

    @NonNull
    public static LayoutHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (LayoutHuaweiRankingListBinding)inflateInternal(inflater, R.layout.layout_huawei_ranking_list,
            root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the view is not attached and the root's layout parameters from the
        // XML are not applied.
        return (LayoutHuaweiRankingListBinding)inflateInternal(inflater, R.layout.layout_huawei_ranking_list,
            null, false, component);
    }

    /**
     * The concrete binding marks a dirty bit and schedules a rebind instead of touching the header
     * at once.
     */
    public abstract void setExampleCorpus(@Nullable String exampleCorpus);

    @Nullable
    public String getExampleCorpus() {
        return mExampleCorpus;
    }

    public abstract void setZoneInfo(@Nullable MusicZoneInfo zoneInfo);

    @Nullable
    public MusicZoneInfo getZoneInfo() {
        return mZoneInfo;
    }
}
