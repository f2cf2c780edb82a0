/*
 * Declares the binding for item_recyclerview, whose only bound view is a RecyclerView and which
 * has no variables. Static factories inflate the layout or bind an existing view through
 * ViewDataBinding. The overloads without a component argument use DataBindingUtil's default
 * binding component.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;

public abstract class ItemRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView arrives already found and cast by the implementing subclass, which passes 0
   * observed fields.
   */
  public ItemRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_recyclerview with the given parent and attach flag. The cast holds
    // only because this layout id maps to this binding type.
    return (ItemRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recyclerview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemRecyclerviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_recyclerview, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_recyclerview, otherwise the cast fails.
    return (ItemRecyclerviewBinding)bind(component, view, R.layout.item_recyclerview);
  }
}
