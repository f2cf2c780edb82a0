/*
 * Declares the image, label, name and container views of an item_audio_and_children_sub entry,
 * together with three bindable variables: a click listener, a position and a content info bean.
 * Setters are abstract and left to a subclass. Each getter returns the last stored value, or null
 * before any set. Inflation and binding go through the item_audio_and_children_sub layout, and the
 * overloads lacking a component argument use the default data-binding component.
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

public abstract class ItemAudioAndChildrenSubBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioAndChildrenImg;

  @NonNull
  public final TextView audioAndChildrenLabel;

  @NonNull
  public final RelativeLayout audioAndChildrenLayout;

  @NonNull
  public final TextView audioAndChildrenName;

  @Bindable
  public View.OnClickListener mItemClick;

  /**
   * Boxed, so it may be null when no position has been given.
   */
  @Bindable
  public Integer mPosition;

  @Bindable
  public ContentSimpleInfosBean mSimpleInfos;

  /**
   * Takes the views already resolved by the subclass; _localFieldCount is how many observable
   * fields the binding watches.
   */
  public ItemAudioAndChildrenSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView audioAndChildrenImg, TextView audioAndChildrenLabel,
      RelativeLayout audioAndChildrenLayout, TextView audioAndChildrenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioAndChildrenImg = audioAndChildrenImg;
    this.audioAndChildrenLabel = audioAndChildrenLabel;
    this.audioAndChildrenLayout = audioAndChildrenLayout;
    this.audioAndChildrenName = audioAndChildrenName;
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

  public abstract void setSimpleInfos(@Nullable ContentSimpleInfosBean simpleInfos);

  @Nullable
  public ContentSimpleInfosBean getSimpleInfos() {
    return mSimpleInfos;
  }

  @NonNull
  public static ItemAudioAndChildrenSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAudioAndChildrenSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAudioAndChildrenSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the single-argument overload.
    return ViewDataBinding.<ItemAudioAndChildrenSubBinding>inflateInternal(inflater, R.layout.item_audio_and_children_sub, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAudioAndChildrenSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAudioAndChildrenSubBinding>inflateInternal(inflater, R.layout.item_audio_and_children_sub, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from item_audio_and_children_sub, since the lookup is made
   * against that layout resource.
   */
  public static ItemAudioAndChildrenSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAudioAndChildrenSubBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAudioAndChildrenSubBinding)bind(component, view, R.layout.item_audio_and_children_sub);
  }
}
