package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;
import com.huawei.smarthome.content.speaker.view.widget.ScrollViewPager;

/**
 * scroll view page binding
 */
public abstract class LayoutScrollviewPagerBinding extends ViewDataBinding {
    /**
     * Header that shows the title and, when the corpus is not empty, the sub title.
     */
    @NonNull
    public final ColumnHeader layoutColumnHeader;

    /**
     * Pager found by id only; no expression binds to it.
     */
    @NonNull
    public final ScrollViewPager layoutScrollviewPager;

    /**
     * Sub title text; null or empty hides the sub title.
     */
    @Bindable
    public String mExampleCorpus;

    /**
     * Text passed straight to the header title.
     */
    @Bindable
    public String mTitle;

    /**
     * constructor
     *
     * @param bindingComponent bindingComponent
     * @param view view
     * @param localFieldCount localFieldCount
     * @param layoutColumnHeader layoutColumnHeader
     * @param layoutScrollviewPager layoutScrollviewPager
     */
    public LayoutScrollviewPagerBinding(Object bindingComponent, View view, int localFieldCount,
            ColumnHeader layoutColumnHeader, ScrollViewPager layoutScrollviewPager) {
        // localFieldCount is 0 in the impl, so no observable field is tracked.
        super(bindingComponent, view, localFieldCount);
        this.layoutColumnHeader = layoutColumnHeader;
        this.layoutScrollviewPager = layoutScrollviewPager;
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param isAttachRoot isAttachRoot
     * @param component component
     * @return {@link LayoutScrollviewPagerBinding}
     */
    @Deprecated
    @NonNull
    public static LayoutScrollviewPagerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean isAttachRoot, @Nullable Object component) {
        // Inflates layout_scrollview_pager; when isAttachRoot is true the root is added to
        // viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_scrollview_pager, viewGroup,
                isAttachRoot, component);
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param component component
     * @return {@link LayoutScrollviewPagerBinding}
     */
    @Deprecated
    @NonNull
    public static LayoutScrollviewPagerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Unattached inflate; the root is not added to any parent.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.layout_scrollview_pager, null, false, component);
    }

    /**
     * bind
     *
     * @param view view
     * @param component component
     * @return {@link LayoutScrollviewPagerBinding}
     */
    @Deprecated
    public static LayoutScrollviewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view was not inflated from layout_scrollview_pager.
        return (LayoutScrollviewPagerBinding) ViewDataBinding.bind(component, view, R.layout.layout_scrollview_pager);
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @param viewGroup viewGroup
     * @param isAttachRoot isAttachRoot
     * @return {@link LayoutScrollviewPagerBinding}
     */
    @NonNull
    public static LayoutScrollviewPagerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean isAttachRoot) {
        // Passes the default binding component, which may be null when none is set.
        return inflate(layoutInflater, viewGroup, isAttachRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflate
     *
     * @param layoutInflater layoutInflater
     * @return {@link LayoutScrollviewPagerBinding}
     */
    @NonNull
    public static LayoutScrollviewPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the two-argument form with the default component.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * bind
     *
     * @param view view
     * @return {@link LayoutScrollviewPagerBinding}
     */
    public static LayoutScrollviewPagerBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * get title
     *
     * @return String
     */
    @Nullable
    public String getTitle() {
        // Returns the last title set; the setter is abstract so the impl can queue a rebind.
        return mTitle;
    }

    /**
     * set title
     *
     * @param title title
     */
    public abstract void setTitle(@Nullable String title);

    /**
     * get example corpus
     *
     * @return String
     */
    @Nullable
    public String getExampleCorpus() {
        // Returns the last corpus set; may be null.
        return mExampleCorpus;
    }

    /**
     * set example corpus
     *
     * @param exampleCorpus exampleCorpus
     */
    public abstract void setExampleCorpus(@Nullable String exampleCorpus);
}
