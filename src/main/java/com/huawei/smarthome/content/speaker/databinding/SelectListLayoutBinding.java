/*
 * Exposes the six views of select_list_layout as typed final fields: the title, the list, two
 * buttons and the two containers. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with that layout id, and uses the default DataBindingComponent when the
 * caller passes none. No bindable variables are declared here.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;

public abstract class SelectListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectTitle;

  /**
   * Each view is stored once in a final field. Callers must pass the views in this parameter
   * order.
   */
  public SelectListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button confirm, LinearLayout contentLayout, RelativeLayout mainLayout,
      RecyclerView recyclerView, TextView selectTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
    this.selectTitle = selectTitle;
  }

  @NonNull
  public static SelectListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectListLayoutBinding>inflateInternal(inflater, R.layout.select_list_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelectListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attachment.
    return ViewDataBinding.<SelectListLayoutBinding>inflateInternal(inflater, R.layout.select_list_layout, null, false, component);
  }

  public static SelectListLayoutBinding bind(@NonNull View view) {
    // view must be the root of an inflated select_list_layout, because the binding is resolved
    // from that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when that layout id maps to a subclass of this type.
    return (SelectListLayoutBinding)bind(component, view, R.layout.select_list_layout);
  }
}
