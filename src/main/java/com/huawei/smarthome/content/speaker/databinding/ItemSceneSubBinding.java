/*
 * Declares the binding for item_scene_sub, with the same members as the recommended-item binding:
 * three views that have ids and bindable position, program info and click listener. The setters
 * are abstract and left to an implementation. Static inflate and bind factories are keyed on the
 * item_scene_sub layout id, and the overloads without a component use DataBindingUtil's default.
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

public abstract class ItemSceneSubBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemProgramImg;

  @NonNull
  public final TextView itemProgramName;

  /**
   * Boxed, so it may be null until a position is set.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public ProgramInfo mProgramInfos;

  @Bindable
  public View.OnClickListener mItemClick;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observed fields.
   */
  public ItemSceneSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView itemProgramImg, TextView itemProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemProgramImg = itemProgramImg;
    this.itemProgramName = itemProgramName;
  }

  /**
   * Implementations must store the value and schedule a rebind; the getters below only return the
   * stored fields.
   */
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

  public abstract void setItemClick(@Nullable View.OnClickListener itemClick);

  @Nullable
  public View.OnClickListener getItemClick() {
    return mItemClick;
  }

  @NonNull
  public static ItemSceneSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSceneSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSceneSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSceneSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_scene_sub and returns its registered binding; the
    // cast holds only for that layout.
    return (ItemSceneSubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_sub, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSceneSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemSceneSubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_scene_sub, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemSceneSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_scene_sub, or the cast fails.
    return (ItemSceneSubBinding)bind(component, view, R.layout.item_scene_sub);
  }
}
