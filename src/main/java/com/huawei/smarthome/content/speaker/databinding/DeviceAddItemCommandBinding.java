/*
 * Exposes the views of the device_add_item_command layout, namely an add ImageView, an icon, a
 * LinearLayout root and a title TextView, together with two bindable values: a DeviceAddBean and a
 * click listener. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * that layout id, and bind casts the binding mapped to a view. DeviceAddItemCommandBindingImpl
 * implements the setters. Each setter marks its value dirty and requests a rebind, and the rebind
 * pushes the bean's name, the image URLs and the listener into the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.DeviceAddBean;

public abstract class DeviceAddItemCommandBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceAdd;

  @NonNull
  public final ImageView deviceAddIcon;

  @NonNull
  public final LinearLayout deviceAddItemSkill;

  @NonNull
  public final TextView deviceItemTitle;

  /**
   * Bean whose name, default URL and offline URL feed the title and icon; a null bean leaves those
   * values null at the next pass.
   */
  @Bindable
  public DeviceAddBean mDevice;

  /**
   * Attached to the root LinearLayout deviceAddItemSkill, not to the add image.
   */
  @Bindable
  public View.OnClickListener mOnItemClickListener;

  public DeviceAddItemCommandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceAdd, ImageView deviceAddIcon, LinearLayout deviceAddItemSkill,
      TextView deviceItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceAdd = deviceAdd;
    this.deviceAddIcon = deviceAddIcon;
    this.deviceAddItemSkill = deviceAddItemSkill;
    this.deviceItemTitle = deviceItemTitle;
  }

  /**
   * Setting the bean does not update the views at once; they change only when the requested rebind
   * runs.
   */
  public abstract void setDevice(@Nullable DeviceAddBean device);

  @Nullable
  public DeviceAddBean getDevice() {
    return mDevice;
  }

  /**
   * Like setDevice, this only marks the listener dirty and defers applying it to the rebind.
   */
  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static DeviceAddItemCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAddItemCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceAddItemCommandBinding>inflateInternal(inflater, R.layout.device_add_item_command, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAddItemCommandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAddItemCommandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<DeviceAddItemCommandBinding>inflateInternal(inflater, R.layout.device_add_item_command, null, false, component);
  }

  public static DeviceAddItemCommandBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAddItemCommandBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the library associates with this view and layout id.
    return (DeviceAddItemCommandBinding)bind(component, view, R.layout.device_add_item_command);
  }
}
