/*
 * Declares the binding for the item_command_small layout: a cover image, a name text, and five
 * bindable values (first and last flags, a click listener and two ranking items). The setters are
 * abstract; in ItemCommandSmallBindingImpl each one marks a dirty bit and asks for a rebind, and
 * executeBindings then pushes the values into the two views and the root. The static inflate and
 * bind methods all end in ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when the caller supplies none.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;

/**
 * 小图指令项的数据绑定
 */
public abstract class ItemCommandSmallBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemHuaweiCommandLiteCover;

    @NonNull
    public final TextView itemHuaweiCommandLiteName;

    /**
     * Read by the implementation as the "first item" flag; a null value is unboxed to false, which
     * gives the item no start padding.
     */
    @Bindable
    public Boolean mIsFirst;

    /**
     * Read by the implementation as the "last item" flag; it picks the end padding, and null
     * counts as false.
     */
    @Bindable
    public Boolean mIsLast;

    /**
     * Set on the root layout by the implementation, so a tap anywhere on the item reaches it.
     */
    @Bindable
    public View.OnClickListener mOnItemClickListener;

    /**
     * Supplies the text of the name view; when it is null, the name is set to null.
     */
    @Bindable
    public BannerBean.ContentSimpleInfosBean mRankingItem;

    /**
     * Supplies the two image URLs for the cover; when it is null, both URLs are passed as null.
     */
    @Bindable
    public BannerBean.ContentSimpleInfosBean.BannerAdapterBean mRankingItem1;

    /**
     * ItemCommandSmallBinding
     *
     * @param bindingComponent bindingComponent
     * @param root root的view
     * @param localFieldCount variable的localFieldCount
     * @param itemHuaweiCommandLiteCover 封面
     * @param itemHuaweiCommandLiteName 名字
     */
    public ItemCommandSmallBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView itemHuaweiCommandLiteCover, TextView itemHuaweiCommandLiteName) {
        // The two views are expected to come from the inflated layout; the implementation passes
        // the entries at indexes 1 and 2 of its bindings array.
        super(bindingComponent, root, localFieldCount);
        this.itemHuaweiCommandLiteCover = itemHuaweiCommandLiteCover;
        this.itemHuaweiCommandLiteName = itemHuaweiCommandLiteName;
    }

    /**
     * isFirst
     *
     * @return 是否第一个
     */
    @Nullable
    public Boolean getIsFirst() {
        // Returns whatever the last setIsFirst stored, or null before any call.
        return mIsFirst;
    }

    /**
     * isLast
     *
     * @return 是否最后一个
     */
    @Nullable
    public Boolean getIsLast() {
        return mIsLast;
    }

    /**
     * onItemClick
     *
     * @return 监听器
     */
    @Nullable
    public View.OnClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * getRankingItem
     *
     * @return BannerBean.ContentSimpleInfosBean
     */
    @Nullable
    public BannerBean.ContentSimpleInfosBean getRankingItem() {
        return mRankingItem;
    }

    @Nullable
    public BannerBean.ContentSimpleInfosBean.BannerAdapterBean getRankingItem1() {
        return mRankingItem1;
    }

    public abstract void setIsFirst(@Nullable Boolean isFirst);

    public abstract void setIsLast(@Nullable Boolean isLast);

    public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

    public abstract void setRankingItem(
            @Nullable BannerBean.ContentSimpleInfosBean rankingItem);

    public abstract void setRankingItem1(
            @Nullable BannerBean.ContentSimpleInfosBean.BannerAdapterBean rankingItem1);

    @NonNull
    public static ItemCommandSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument form below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommandSmallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCommandSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_command_small and returns the binding that data binding
        // creates for it.
        return ViewDataBinding.<ItemCommandSmallBinding>inflateInternal(inflater, R.layout.item_command_small, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemCommandSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a view that the caller must add to a
        // hierarchy itself.
        return ViewDataBinding.<ItemCommandSmallBinding>inflateInternal(inflater, R.layout.item_command_small, null, false, component);
    }

    public static ItemCommandSmallBinding bind(@NonNull View view) {
        // For a view that has already been inflated from item_command_small; it uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCommandSmallBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view's layout is item_command_small.
        return (ItemCommandSmallBinding) ViewDataBinding.bind(component, view, R.layout.item_command_small);
    }
}
