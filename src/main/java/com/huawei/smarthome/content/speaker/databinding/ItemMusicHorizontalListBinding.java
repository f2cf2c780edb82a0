/*
 * Declares the typed binding for the horizontal music-list item layout. It holds the cover
 * ImageView and the name TextView, plus four bindable values: first and last flags, a ProgramInfo
 * and a click listener. Setters are abstract, so a concrete subclass must store each value and
 * schedule the rebind. The getters return the stored fields as they are. The static inflate and
 * bind methods create or attach a binding for item_music_horizontal_list.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ProgramInfo;

public abstract class ItemMusicHorizontalListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemMusicCover;

  @NonNull
  public final TextView itemMusicName;

  @Bindable
  public Boolean mIsFirst;

  @Bindable
  public Boolean mIsLast;

  @Bindable
  public ProgramInfo mMusicItem;

  @Bindable
  public View.OnClickListener mOnItemClickListener;

  /**
   * The subclass passes in the views it already mapped; the local field count goes straight to
   * ViewDataBinding.
   */
  public ItemMusicHorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemMusicCover, TextView itemMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMusicCover = itemMusicCover;
    this.itemMusicName = itemMusicName;
  }

  public abstract void setIsFirst(@Nullable Boolean isFirst);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setMusicItem(@Nullable ProgramInfo musicItem);

  @Nullable
  public ProgramInfo getMusicItem() {
    return mMusicItem;
  }

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  @NonNull
  public static ItemMusicHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMusicHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the caller must place the returned root
    // into a container.
    return ViewDataBinding.<ItemMusicHorizontalListBinding>inflateInternal(inflater, R.layout.item_music_horizontal_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemMusicHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicHorizontalListBinding>inflateInternal(inflater, R.layout.item_music_horizontal_list, root, attachToRoot, component);
  }

  public static ItemMusicHorizontalListBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_music_horizontal_list, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicHorizontalListBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicHorizontalListBinding>bind(component, view, R.layout.item_music_horizontal_list);
  }
}
