/*
 * Declares the binding for the item_recommended_sub layout. It holds the three views that have ids
 * and the three bindable variables: position, program info and click listener. The setters are
 * left to a subclass that also schedules a rebind. Static inflate and bind factories create the
 * binding through ViewDataBinding using this layout id, and the getters just return the stored
 * fields.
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

public abstract class ItemRecommendedSubBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemProgramImg;

  @NonNull
  public final TextView itemProgramName;

  /**
   * Boxed so it may be null; the implementation unboxes null as 0 when placing the cell.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public ProgramInfo mProgramInfos;

  @Bindable
  public View.OnClickListener mItemClick;

  /**
   * The views arrive already found and cast by the subclass; _localFieldCount is the number of
   * observed fields, which the subclass passes as 0.
   */
  public ItemRecommendedSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, ImageView itemProgramImg, TextView itemProgramName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemProgramImg = itemProgramImg;
    this.itemProgramName = itemProgramName;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so views change only on
   * the next binding pass.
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

  /**
   * Uses DataBindingUtil's default binding component, which may be null.
   */
  @NonNull
  public static ItemRecommendedSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendedSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecommendedSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendedSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_recommended_sub and returns the binding registered
    // for it; the cast holds only for that layout.
    return (ItemRecommendedSubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommended_sub, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendedSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRecommendedSubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recommended_sub, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecommendedSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_recommended_sub, or the cast fails.
    return (ItemRecommendedSubBinding)bind(component, view, R.layout.item_recommended_sub);
  }
}
