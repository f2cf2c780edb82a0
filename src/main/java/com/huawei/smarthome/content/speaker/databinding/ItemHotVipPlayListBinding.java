/*
 * Declares the binding for the item_hot_vip_play_list layout, a list row with a cover image, a
 * play-status image, an artist text and a song-name text. It also holds four bindable values: a
 * click listener, a position, the program info and the list type. The getters return what was last
 * stored, or null before anything is set; the setters are abstract, so a subclass decides how each
 * value reaches the views. The static inflate and bind methods all end in ViewDataBinding with
 * this layout id, using DataBindingUtil's default component when the caller supplies none.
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
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;
import com.huawei.smarthome.content.speaker.mvvm.enums.PlayListType;

/**
 * 首页热门推荐和VIP推荐下面的列表数据
 */
public abstract class ItemHotVipPlayListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemPlayListImageCover;

    @NonNull
    public final ImageView itemPlayListImagePlayStatus;

    @NonNull
    public final TextView itemPlayListTextArtistName;

    @NonNull
    public final TextView itemPlayListTextSongName;

    @Bindable
    public View.OnClickListener mOnItemClickListener;

    /**
     * Boxed so that an unset position is null rather than 0.
     */
    @Bindable
    public Integer mPosition;

    @Bindable
    public ProgramInfo mSongInfo;

    /**
     * Of type PlayListType; it tells rows of different list kinds apart.
     */
    @Bindable
    public PlayListType mViewType;

    /**
     * ItemHotVipPlayListBinding
     *
     * @param bindingComponent bindingComponent
     * @param root root的view
     * @param localFieldCount variable的localFieldCount
     * @param itemPlayListImageCover 封面
     * @param itemPlayListImagePlayStatus 播放状态
     * @param itemPlayListTextArtistName 演唱者
     * @param itemPlayListTextSongName 歌曲名称
     */
    public ItemHotVipPlayListBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView itemPlayListImageCover, ImageView itemPlayListImagePlayStatus,
            TextView itemPlayListTextArtistName, TextView itemPlayListTextSongName) {
        // The four views must come from the inflated layout; this class only keeps the references
        // and never looks views up itself.
        super(bindingComponent, root, localFieldCount);
        this.itemPlayListImageCover = itemPlayListImageCover;
        this.itemPlayListImagePlayStatus = itemPlayListImagePlayStatus;
        this.itemPlayListTextArtistName = itemPlayListTextArtistName;
        this.itemPlayListTextSongName = itemPlayListTextSongName;
    }

    @Nullable
    public View.OnClickListener getOnItemClickListener() {
        // Returns the listener stored by the subclass's setter, or null before one is set.
        return mOnItemClickListener;
    }

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Nullable
    public ProgramInfo getSongInfo() {
        return mSongInfo;
    }

    @Nullable
    public PlayListType getViewType() {
        return mViewType;
    }

    public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

    public abstract void setPosition(@Nullable Integer position);

    public abstract void setSongInfo(@Nullable ProgramInfo songInfo);

    public abstract void setViewType(@Nullable PlayListType viewType);

    @NonNull
    public static ItemHotVipPlayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotVipPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, through the two-argument inflate.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHotVipPlayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_hot_vip_play_list and returns the binding created for it.
        return ViewDataBinding.<ItemHotVipPlayListBinding>inflateInternal(inflater, R.layout.item_hot_vip_play_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemHotVipPlayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<ItemHotVipPlayListBinding>inflateInternal(inflater, R.layout.item_hot_vip_play_list, null, false, component);
    }

    public static ItemHotVipPlayListBinding bind(@NonNull View view) {
        // For a view that has already been inflated from item_hot_vip_play_list; it uses the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHotVipPlayListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_hot_vip_play_list.
        return (ItemHotVipPlayListBinding) ViewDataBinding.bind(component, view, R.layout.item_hot_vip_play_list);
    }
}
