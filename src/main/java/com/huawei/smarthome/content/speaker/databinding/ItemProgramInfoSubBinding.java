/*
 * Declares the bindable surface of the item_program_info_sub layout: final references to four
 * views, four bindable variables with getters, and static factories that inflate or bind that
 * layout. The setters are abstract, so a concrete subclass decides which of them update the views.
 * Each getter returns the field its setter last stored.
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
import com.huawei.smarthome.content.speaker.view.widget.AlbumTimesView;

public abstract class ItemProgramInfoSubBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemProgramImg;

  @NonNull
  public final TextView itemProgramName;

  @NonNull
  public final AlbumTimesView timesView;

  /**
   * These four fields are written only by the subclass setters and read back by the getters below.
   */
  @Bindable
  public Boolean mIsShowtimes;

  @Bindable
  public View.OnClickListener mItemClick;

  @Bindable
  public Integer mPosition;

  @Bindable
  public ProgramInfo mProgramInfos;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four view
   * references are fixed for the binding's lifetime.
   */
  public ItemProgramInfoSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView itemProgramImg, TextView itemProgramName,
      AlbumTimesView timesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemProgramImg = itemProgramImg;
    this.itemProgramName = itemProgramName;
    this.timesView = timesView;
  }

  public abstract void setIsShowtimes(@Nullable Boolean isShowtimes);

  @Nullable
  public Boolean getIsShowtimes() {
    return mIsShowtimes;
  }

  public abstract void setItemClick(@Nullable View.OnClickListener itemClick);

  @Nullable
  public View.OnClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setProgramInfos(@Nullable ProgramInfo programInfos);

  @Nullable
  public ProgramInfo getProgramInfos() {
    return mProgramInfos;
  }

  /**
   * Uses DataBindingUtil's default component and creates the view with no parent.
   */
  @NonNull
  public static ItemProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_program_info_sub and returns the binding instance
    // that belongs to that layout.
    return ViewDataBinding.<ItemProgramInfoSubBinding>inflateInternal(inflater, R.layout.item_program_info_sub, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProgramInfoSubBinding>inflateInternal(inflater, R.layout.item_program_info_sub, null, false, component);
  }

  /**
   * Attaches a binding to a view that has already been inflated, instead of inflating a new one.
   */
  public static ItemProgramInfoSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgramInfoSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_program_info_sub; for a view from another
    // layout, the binding returned would not be of this type.
    return (ItemProgramInfoSubBinding)bind(component, view, R.layout.item_program_info_sub);
  }
}
