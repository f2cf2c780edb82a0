/*
 * Declares the abstract binding for a mine page card laid out around a MineUICard. It keeps seven
 * of the views passed in: the card row, logo, sprite animation, switch, title, subtitle and
 * description, plus the bindable card. How the card's values reach those views is left to a
 * subclass through setData.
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
import com.huawei.hiscenario.ui.view.RecyclerSwitch;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioMineCardAutoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardview;

  @NonNull
  public final HwImageView logoImage;

  @NonNull
  public final SpriteAnimationView spriteAnimation;

  @NonNull
  public final RecyclerSwitch switchView;

  @NonNull
  public final HwTextView titleText;

  @NonNull
  public final HwTextView subTitleText;

  @NonNull
  public final ExtTextView descText;

  /**
   * The card last given to setData, which a subclass reads when it refreshes the kept views.
   */
  @Bindable
  public MineUICard mData;

  /**
   * Takes twelve views by position; cardContainer, iconFrame, switchFrame, infoRow and
   * footerLayout are accepted but not stored as fields, so only the seven assigned below are
   * reachable from this binding.
   */
  public HiscenarioMineCardAutoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cardview, CardView cardContainer, HwImageView logoImage,
      SpriteAnimationView spriteAnimation, FrameLayout iconFrame, RecyclerSwitch switchView,
      HwTextView titleText, FrameLayout switchFrame, RelativeLayout infoRow, HwTextView subTitleText,
      LinearLayout footerLayout, ExtTextView descText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.logoImage = logoImage;
    this.spriteAnimation = spriteAnimation;
    this.switchView = switchView;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.descText = descText;
  }

  /**
   * Implementations must store the card in mData and schedule a refresh of the views.
   */
  public abstract void setData(@Nullable MineUICard data);
}
