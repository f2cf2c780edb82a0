/*
 * Declares the view fields and bindable variables for a horizontal album list item, plus the
 * static entry points that inflate or attach its layout. The concrete subclass supplies the
 * setters, which store the album, large-font flag and click listener and schedule a rebind. The
 * getters here return whatever was last set, or null before any set. Each inflate or bind overload
 * without a component argument forwards with the default data-binding component, and the
 * deprecated overloads do the actual work against the item_album_list_horizontal layout.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;

public abstract class ItemAlbumListHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemAlbumListHorizontalAlbum;

  @NonNull
  public final TextView itemAlbumListHorizontalAlbumName;

  @NonNull
  public final TextView itemAlbumListHorizontalArtistName;

  @NonNull
  public final ImageView itemAlbumListHorizontalCover;

  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * Album whose name, artist name and cover url fill the item's text and cover views.
   */
  @Bindable
  public ProgramInfo mAlbumInfo;

  /**
   * When true the item uses the larger text sizes; null counts as false once unboxed during
   * binding.
   */
  @Bindable
  public Boolean mIsBigFont;

  @Bindable
  public View.OnClickListener mOnItemClickListener;

  /**
   * Receives views already resolved from the layout by the subclass; _localFieldCount is how many
   * observable fields the binding watches.
   */
  public ItemAlbumListHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemAlbumListHorizontalAlbum, TextView itemAlbumListHorizontalAlbumName,
      TextView itemAlbumListHorizontalArtistName, ImageView itemAlbumListHorizontalCover,
      ConstraintLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAlbumListHorizontalAlbum = itemAlbumListHorizontalAlbum;
    this.itemAlbumListHorizontalAlbumName = itemAlbumListHorizontalAlbumName;
    this.itemAlbumListHorizontalArtistName = itemAlbumListHorizontalArtistName;
    this.itemAlbumListHorizontalCover = itemAlbumListHorizontalCover;
    this.itemLayout = itemLayout;
  }

  public abstract void setAlbumInfo(@Nullable ProgramInfo albumInfo);

  @Nullable
  public ProgramInfo getAlbumInfo() {
    return mAlbumInfo;
  }

  public abstract void setIsBigFont(@Nullable Boolean isBigFont);

  @Nullable
  public Boolean getIsBigFont() {
    return mIsBigFont;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemAlbumListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAlbumListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAlbumListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumListHorizontalBinding>inflateInternal(inflater, R.layout.item_album_list_horizontal, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAlbumListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAlbumListHorizontalBinding>inflateInternal(inflater, R.layout.item_album_list_horizontal, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view, which must come from the item_album_list_horizontal layout
   * because the lookup is made against that resource.
   */
  public static ItemAlbumListHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAlbumListHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAlbumListHorizontalBinding)bind(component, view, R.layout.item_album_list_horizontal);
  }
}
