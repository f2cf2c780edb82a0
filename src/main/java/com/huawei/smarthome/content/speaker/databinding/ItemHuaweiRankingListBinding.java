/*
 * Declares the typed binding for the ranking-list item layout. It holds the cover ImageView and
 * the name TextView, plus four bindable values: first and last flags, a click listener and a
 * ProgramInfo. Setters are abstract, so a concrete subclass must store each value and schedule the
 * rebind. The getters return the stored fields directly. The static inflate and bind methods
 * create or attach a binding for item_huawei_ranking_list.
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

public abstract class ItemHuaweiRankingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemHuaweiRankingLiteCover;

  @NonNull
  public final TextView itemHuaweiRankingLiteRankingName;

  @Bindable
  public Boolean mIsFirst;

  @Bindable
  public Boolean mIsLast;

  @Bindable
  public View.OnClickListener mOnItemClickListener;

  @Bindable
  public ProgramInfo mRankingItem;

  /**
   * The views arrive already found by the subclass's mapping; the local field count goes straight
   * to ViewDataBinding.
   */
  public ItemHuaweiRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemHuaweiRankingLiteCover, TextView itemHuaweiRankingLiteRankingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemHuaweiRankingLiteCover = itemHuaweiRankingLiteCover;
    this.itemHuaweiRankingLiteRankingName = itemHuaweiRankingLiteRankingName;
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

  public abstract void setOnItemClickListener(@Nullable View.OnClickListener onItemClickListener);

  @Nullable
  public View.OnClickListener getOnItemClickListener() {
    return mOnItemClickListener;
  }

  public abstract void setRankingItem(@Nullable ProgramInfo rankingItem);

  @Nullable
  public ProgramInfo getRankingItem() {
    return mRankingItem;
  }

  @NonNull
  public static ItemHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default DataBindingComponent for the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself.
    return ViewDataBinding.<ItemHuaweiRankingListBinding>inflateInternal(inflater, R.layout.item_huawei_ranking_list, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemHuaweiRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHuaweiRankingListBinding>inflateInternal(inflater, R.layout.item_huawei_ranking_list, root, attachToRoot, component);
  }

  public static ItemHuaweiRankingListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_huawei_ranking_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHuaweiRankingListBinding bind(@NonNull View view, @Nullable Object component) {
    return ViewDataBinding.<ItemHuaweiRankingListBinding>bind(component, view, R.layout.item_huawei_ranking_list);
  }
}
