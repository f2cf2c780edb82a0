/*
 * Entry points for the placeholder item layout: every inflate and bind overload ends in a call
 * that creates or attaches a binding for R.layout.item_placeholder. The overloads without a
 * component fill in DataBindingUtil's default component. The class declares no views or variables
 * of its own.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;

public abstract class ItemPlaceholderBinding extends androidx.databinding.ViewDataBinding {

    public ItemPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached to anything and receives no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
@Nullable Object component) {
      return ViewDataBinding.<ItemPlaceholderBinding>inflateInternal(inflater, R.layout.item_placeholder, null, false, component);
  }

  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
@Nullable Object component) {
      return ViewDataBinding.<ItemPlaceholderBinding>inflateInternal(inflater, R.layout.item_placeholder, root, attachToRoot, component);
  }

  public static ItemPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaceholderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_placeholder; the layout id is passed so the
    // binding for that layout is chosen.
    return (ItemPlaceholderBinding)bind(component, view, R.layout.item_placeholder);
  }
}
