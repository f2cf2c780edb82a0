/*
 * Base binding for a horizontal program-info list item: four views (cover image, album name,
 * artist name and the root layout) and five variables. The variables are the program data, a click
 * listener, and flags for showing view times, showing the artist name and large font. Setters are
 * abstract and left to a concrete subclass, while getters return the stored fields. Every inflate
 * and bind overload resolves to R.layout.item_program_info_list_horizontal.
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

import com.huawei.smarthome.content.speaker.R;

public abstract class ItemProgramInfoListHorizontalBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView itemAlbumCover;

    @NonNull
    public final android.widget.TextView itemAlbumName;

    @NonNull
    public final android.widget.TextView itemArtistName;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemLayout;

    /**
     * Each variable starts null; the flags are boxed Booleans, so null is a third value the
     * subclass has to handle.
     */
    @Bindable
    public android.view.View.OnClickListener mOnItemClickListener;

    @Bindable
    public Boolean mIsShowViewTimes;

    @Bindable
    public Boolean mIsShowArtistName;

    @Bindable
    public com.huawei.smarthome.content.speaker.bean.ProgramInfo mAlbumInfo;

    @Bindable
    public Boolean mIsBigFont;

    /**
     * The subclass must pass the mapped views in this parameter order; swapping the two TextViews
     * would still compile and bind the wrong one.
     */
    public ItemProgramInfoListHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView itemAlbumCover,
        android.widget.TextView itemAlbumName,
        android.widget.TextView itemArtistName,
        androidx.constraintlayout.widget.ConstraintLayout itemLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAlbumCover = itemAlbumCover;
        this.itemAlbumName = itemAlbumName;
        this.itemArtistName = itemArtistName;
        this.itemLayout = itemLayout;
    }

    public abstract void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /**
     * The subclass implements the setter; writing mIsShowViewTimes directly changes what the
     * getter returns but schedules no rebind by itself.
     */
    public abstract void setIsShowViewTimes(@Nullable Boolean IsShowViewTimes);
    @Nullable
    public Boolean getIsShowViewTimes() {
        return mIsShowViewTimes;
    }

    public abstract void setIsShowArtistName(@Nullable Boolean IsShowArtistName);
    @Nullable
    public Boolean getIsShowArtistName() {
        return mIsShowArtistName;
    }

    public abstract void setAlbumInfo(@Nullable com.huawei.smarthome.content.speaker.bean.ProgramInfo AlbumInfo);
    @Nullable
    public com.huawei.smarthome.content.speaker.bean.ProgramInfo getAlbumInfo() {
        return mAlbumInfo;
    }

    public abstract void setIsBigFont(@Nullable Boolean IsBigFont);
    @Nullable
    public Boolean getIsBigFont() {
        return mIsBigFont;
    }

  @NonNull
  public static ItemProgramInfoListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramInfoListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
@Nullable Object component) {
      // With no parent, the item is not attached and its root receives no layout params from a
      // parent.
      return ViewDataBinding.<ItemProgramInfoListHorizontalBinding>inflateInternal(inflater, R.layout.item_program_info_list_horizontal, null, false, component);
  }

  @NonNull
  public static ItemProgramInfoListHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramInfoListHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
@Nullable Object component) {
      // A non-null root supplies layout params, and attachToRoot decides whether the inflated item
      // is added to it.
      return ViewDataBinding.<ItemProgramInfoListHorizontalBinding>inflateInternal(inflater, R.layout.item_program_info_list_horizontal, root, attachToRoot, component);
  }

  public static ItemProgramInfoListHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramInfoListHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_program_info_list_horizontal; the layout id is
    // passed so the binding for that layout is chosen.
    return (ItemProgramInfoListHorizontalBinding)bind(component, view, R.layout.item_program_info_list_horizontal);
  }
}
