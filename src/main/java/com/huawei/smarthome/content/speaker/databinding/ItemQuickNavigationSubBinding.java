/*
 * Declares the bindable surface of the item_quick_navigation_sub layout: final references to its
 * image, container and name views, plus a click listener and a ContentSimpleInfosBean as bindable
 * variables. The setters are abstract, so a concrete subclass decides how each value reaches the
 * views, and each getter returns the field that setter stored. The static methods either inflate
 * the layout or bind to a view already inflated from it.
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

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;

public abstract class ItemQuickNavigationSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView quickNavigationImg;

  @NonNull
  public final RelativeLayout quickNavigationLayout;

  @NonNull
  public final TextView quickNavigationName;

  /**
   * Both bindable fields are written only by subclass setters and read back by the getters.
   */
  @Bindable
  public View.OnClickListener mItemClick;

  @Bindable
  public ContentSimpleInfosBean mSimpleInfos;

  /**
   * The view references are assigned once here and stay fixed; _localFieldCount tells the base
   * class how many observable fields the subclass tracks.
   */
  public ItemQuickNavigationSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView quickNavigationImg, RelativeLayout quickNavigationLayout,
      TextView quickNavigationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickNavigationImg = quickNavigationImg;
    this.quickNavigationLayout = quickNavigationLayout;
    this.quickNavigationName = quickNavigationName;
  }

  public abstract void setItemClick(@Nullable View.OnClickListener itemClick);

  @Nullable
  public View.OnClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setSimpleInfos(@Nullable ContentSimpleInfosBean simpleInfos);

  @Nullable
  public ContentSimpleInfosBean getSimpleInfos() {
    return mSimpleInfos;
  }

  /**
   * Uses DataBindingUtil's default component and gives the view no parent.
   */
  @NonNull
  public static ItemQuickNavigationSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemQuickNavigationSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuickNavigationSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_quick_navigation_sub and returns the binding that
    // belongs to it.
    return ViewDataBinding.<ItemQuickNavigationSubBinding>inflateInternal(inflater, R.layout.item_quick_navigation_sub, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemQuickNavigationSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemQuickNavigationSubBinding>inflateInternal(inflater, R.layout.item_quick_navigation_sub, null, false, component);
  }

  public static ItemQuickNavigationSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickNavigationSubBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_quick_navigation_sub.
    return (ItemQuickNavigationSubBinding)bind(component, view, R.layout.item_quick_navigation_sub);
  }
}
