/*
 * Exposes the views of the add_device_button layout, a root LinearLayout and an ImageButton,
 * together with one bindable click listener, and offers static inflate and bind entry points for
 * that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.add_device_button, and bind casts the binding that the library maps to the given view.
 * AddDeviceButtonBindingImpl supplies the concrete listener setter and applies the listener to the
 * root layout.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;

public abstract class AddDeviceButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final ImageButton idAddImg;

  /**
   * Holds the listener last passed to setOnClickListener; the getter just returns it, and it stays
   * null until a setter call.
   */
  @Bindable
  public View.OnClickListener mOnClickListener;

  public AddDeviceButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addButton, ImageButton idAddImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.idAddImg = idAddImg;
  }

  /**
   * The implementation below stores the listener, marks it dirty and requests a rebind, so the
   * view only receives it on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static AddDeviceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceButtonBinding>inflateInternal(inflater, R.layout.add_device_button, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<AddDeviceButtonBinding>inflateInternal(inflater, R.layout.add_device_button, null, false, component);
  }

  public static AddDeviceButtonBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddDeviceButtonBinding)bind(component, view, R.layout.add_device_button);
  }
}
