/*
 * Declares the binding contract for the zone column item layout. It holds four view references
 * fixed at construction and five bindable values, each returned by a getter while its setter is
 * left to the subclass that applies it to the views. Instances come from the static inflate and
 * bind methods, which all end in ViewDataBinding with the item_zone_column layout id. The
 * overloads without a component fill in DataBindingUtil's default component.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicContentSimpleInfo;

public abstract class ItemZoneColumnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurBackground;

  @NonNull
  public final TextView columnTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout zoneColumnLayout;

  /**
   * The subclass setters write these bindable values. The getters below only return them, so each
   * shows whatever was last set, or null before any set.
   */
  @Bindable
  public MusicContentSimpleInfo mContentInfo;

  @Bindable
  public String mImageUrl;

  @Bindable
  public Integer mPosition;

  @Bindable
  public Integer mZoneImageHeight;

  @Bindable
  public Integer mZoneImageWidth;

  /**
   * Takes the views the subclass has already located in the mapped layout, plus the number of
   * observable local fields it tracks.
   */
  public ItemZoneColumnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurBackground, TextView columnTitle, RecyclerView recyclerView,
      RelativeLayout zoneColumnLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBackground = blurBackground;
    this.columnTitle = columnTitle;
    this.recyclerView = recyclerView;
    this.zoneColumnLayout = zoneColumnLayout;
  }

  public abstract void setContentInfo(@Nullable MusicContentSimpleInfo contentInfo);

  @Nullable
  public MusicContentSimpleInfo getContentInfo() {
    return mContentInfo;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setZoneImageHeight(@Nullable Integer zoneImageHeight);

  @Nullable
  public Integer getZoneImageHeight() {
    return mZoneImageHeight;
  }

  public abstract void setZoneImageWidth(@Nullable Integer zoneImageWidth);

  @Nullable
  public Integer getZoneImageWidth() {
    return mZoneImageWidth;
  }

  @NonNull
  public static ItemZoneColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemZoneColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZoneColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_zone_column under the given parent and returns its binding, attaching the view
    // only when attachToRoot is true.
    return ViewDataBinding.<ItemZoneColumnBinding>inflateInternal(inflater, R.layout.item_zone_column, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemZoneColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached, so the
    // caller must add it itself.
    return ViewDataBinding.<ItemZoneColumnBinding>inflateInternal(inflater, R.layout.item_zone_column, null, false, component);
  }

  public static ItemZoneColumnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZoneColumnBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from item_zone_column and casts the result down to this
    // type.
    return (ItemZoneColumnBinding)bind(component, view, R.layout.item_zone_column);
  }
}
