/*
 * Declares the views of the manual-execution card layout that receive bound values, together with
 * the current MineUICard; storing the card and rebinding are left to the implementation.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.mine.MineUICard;
import com.huawei.smarthome.common.ui.view.SpriteAnimationView;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

/**
 * 手动执行卡片Binding
 */
public abstract class HiscenarioMineCardManualBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final HwImageView iconImage;

  @NonNull
  public final SpriteAnimationView spriteView;

  @NonNull
  public final HwTextView newCardBadge;

  @NonNull
  public final HwTextView statusText;

  @NonNull
  public final ExtTextView titleText;

  /**
   * Current card; the implementation assigns it in setMData before scheduling a rebind.
   */
  @Bindable
  public MineUICard mData;

  /**
   * The container, menu hot zone, picture area and text area views are accepted in layout order
   * but not kept as fields. Only the six views that receive bound values are stored.
   */
  public HiscenarioMineCardManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardview, CardView container, HwImageView iconImage,
      SpriteAnimationView spriteView, FrameLayout menuHotZone, HwTextView newCardBadge,
      RelativeLayout tvPicArea, HwTextView statusText, LinearLayout tvTextArea,
      ExtTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.iconImage = iconImage;
    this.spriteView = spriteView;
    this.newCardBadge = newCardBadge;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  /**
   * Implemented by HiscenarioMineCardManualBindingImpl, which stores the card, observes its
   * properties and schedules a rebind.
   */
  public abstract void setMData(@Nullable MineUICard mData);
}
