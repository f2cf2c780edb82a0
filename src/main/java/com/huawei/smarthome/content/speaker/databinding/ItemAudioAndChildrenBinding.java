/*
 * Declares the column header and recycler view of a column item, the bindable column info, and the
 * static ways to inflate or bind the item_audio_and_children layout. The subclass implements
 * setColumnInfo, storing the bean and scheduling a rebind. getColumnInfo returns the last value
 * set, or null before that. Overloads lacking a component argument forward to the deprecated ones
 * with the default data-binding component, and those do the inflation or binding.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ColumnInfoBean;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;

public abstract class ItemAudioAndChildrenBinding extends ViewDataBinding {
  @NonNull
  public final ColumnHeader columnHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Column whose content name and prompt become the header's title and subtitle.
   */
  @Bindable
  public ColumnInfoBean mColumnInfo;

  /**
   * _localFieldCount is how many observable fields the binding watches.
   */
  public ItemAudioAndChildrenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColumnHeader columnHeader, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.columnHeader = columnHeader;
    this.recyclerView = recyclerView;
  }

  public abstract void setColumnInfo(@Nullable ColumnInfoBean columnInfo);

  @Nullable
  public ColumnInfoBean getColumnInfo() {
    return mColumnInfo;
  }

  @NonNull
  public static ItemAudioAndChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioAndChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioAndChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAudioAndChildrenBinding>inflateInternal(inflater, R.layout.item_audio_and_children, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAudioAndChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioAndChildrenBinding>inflateInternal(inflater, R.layout.item_audio_and_children, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view, which must come from the item_audio_and_children layout.
   */
  public static ItemAudioAndChildrenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioAndChildrenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioAndChildrenBinding)bind(component, view, R.layout.item_audio_and_children);
  }
}
