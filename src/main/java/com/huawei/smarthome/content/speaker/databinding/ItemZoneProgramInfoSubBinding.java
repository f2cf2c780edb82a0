/*
 * Declares the binding contract for the zone program info sub item layout. It holds four view
 * references (base layout, item layout, program image and program name) fixed at construction. It
 * also holds bindable values for a big-font flag, a click listener, a position and a ProgramInfo,
 * each returned by a getter while its abstract setter is left to a subclass. The static inflate
 * and bind methods all resolve through ViewDataBinding with the item_zone_program_info_sub layout
 * id, using DataBindingUtil's default component when none is passed.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;

public abstract class ItemZoneProgramInfoSubBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemProgramImg;

  @NonNull
  public final TextView itemProgramName;

  /**
   * A Boolean rather than a boolean, so null means the flag was never set.
   */
  @Bindable
  public Boolean mIsBigFont;

  @Bindable
  public View.OnClickListener mItemClick;

  @Bindable
  public Integer mPosition;

  @Bindable
  public ProgramInfo mProgramInfos;

  /**
   * Receives the views the subclass has already located; the count is the number of observable
   * fields the subclass tracks.
   */
  public ItemZoneProgramInfoSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout baseLayout, ConstraintLayout itemLayout,
      ImageView itemProgramImg, TextView itemProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLayout = baseLayout;
    this.itemLayout = itemLayout;
    this.itemProgramImg = itemProgramImg;
    this.itemProgramName = itemProgramName;
  }

  public abstract void setIsBigFont(@Nullable Boolean isBigFont);

  @Nullable
  public Boolean getIsBigFont() {
    return mIsBigFont;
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

  @NonNull
  public static ItemZoneProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemZoneProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemZoneProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemZoneProgramInfoSubBinding>inflateInternal(inflater, R.layout.item_zone_program_info_sub, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemZoneProgramInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a root with no parent that is not attached, so the caller must add it to a
    // container.
    return ViewDataBinding.<ItemZoneProgramInfoSubBinding>inflateInternal(inflater, R.layout.item_zone_program_info_sub, null, false, component);
  }

  public static ItemZoneProgramInfoSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZoneProgramInfoSubBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from item_zone_program_info_sub and casts the result down to
    // this type.
    return (ItemZoneProgramInfoSubBinding)bind(component, view, R.layout.item_zone_program_info_sub);
  }
}
