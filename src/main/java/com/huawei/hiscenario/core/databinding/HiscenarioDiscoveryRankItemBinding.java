/*
 * Declares the abstract binding for a discovery rank item. It keeps the icon, divider and root
 * layout views passed in by a subclass, plus the bindable IDiscoveryCard. Filling those views from
 * the card is left to the subclass through setData.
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

public abstract class HiscenarioDiscoveryRankItemBinding extends ViewDataBinding {
  @NonNull
  public final HwImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The card last given to setData, which the subclass reads on each refresh.
   */
  @Bindable
  public IDiscoveryCard mData;

  public HiscenarioDiscoveryRankItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HwButton btn, RelativeLayout rootLayout, HwImageView icon, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.divider = divider;
  }

  /**
   * Implementations must keep the card and request a rebind of the views.
   */
  public abstract void setData(@Nullable IDiscoveryCard data);
}
