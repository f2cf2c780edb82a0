/*
 * Declares the mode-item views that receive bound values and the current ModeInfo; the setter is
 * left to the implementation class.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

public abstract class HiscenarioMusiclightItemModeBinding extends ViewDataBinding {
  @NonNull
  public final HwButton leftButton;

  @NonNull
  public final HwTextView nameText;

  @NonNull
  public final HwButton rightButton;

  @Bindable
  public ModeInfo mData;

  /**
   * backImage is accepted in layout order but not stored; only the two buttons and the name text
   * are kept.
   */
  public HiscenarioMusiclightItemModeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundCornerImageView backImage,
      HwButton leftButton, HwTextView nameText, HwButton rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.nameText = nameText;
    this.rightButton = rightButton;
  }

  /**
   * Sets the ModeInfo this item shows; the implementing class decides how the views are refreshed.
   */
  public abstract void setMData(@Nullable ModeInfo mData);
}
