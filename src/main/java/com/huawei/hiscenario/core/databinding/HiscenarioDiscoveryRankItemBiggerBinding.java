/*
 * Declares the abstract binding for a larger discovery rank item. It keeps the icon, divider and
 * root layout views that a subclass hands in, plus the bindable IDiscoveryCard. Writing card
 * values into those views is left to the subclass's setData.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;

public abstract class HiscenarioDiscoveryRankItemBiggerBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Holds the card last passed to setData; the subclass reads it when it refreshes the views.
   */
  @Bindable
  public IDiscoveryCard mData;

  public HiscenarioDiscoveryRankItemBiggerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwButton btn, RelativeLayout rootLayout, HwImageView icon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.divider = divider;
  }

  /**
   * Implementations must store the card and schedule a refresh of the views.
   */
  public abstract void setData(@Nullable IDiscoveryCard data);
}
