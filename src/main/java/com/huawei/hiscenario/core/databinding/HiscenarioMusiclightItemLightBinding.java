/*
 * Declares the light-item views that receive bound values and the current LightInfo; storing the
 * value and rebinding are left to the implementation.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.bean.LightInfo;

public abstract class HiscenarioMusiclightItemLightBinding extends ViewDataBinding {
  @NonNull
  public final HwTextView deviceName;

  @NonNull
  public final HwRoundImageView lightIcon;

  @NonNull
  public final LinearLayout rootLayout;

  @Bindable
  public LightInfo mData;

  /**
   * The light button views are accepted in layout order but not kept as fields; only the root
   * layout, icon and device name are stored.
   */
  public HiscenarioMusiclightItemLightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout,
      HwRoundImageView lightIcon, View lightButtonBack,
      RelativeLayout lightButtonParent, View lightButtonUnder,
      HwTextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.lightIcon = lightIcon;
    this.deviceName = deviceName;
  }

  /**
   * Implemented by HiscenarioMusiclightItemLightBindingImpl, which stores the value and schedules
   * a rebind.
   */
  public abstract void setMData(@Nullable LightInfo mData);
}
