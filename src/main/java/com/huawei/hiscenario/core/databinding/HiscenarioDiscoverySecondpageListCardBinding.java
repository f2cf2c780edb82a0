/*
 * Declares the abstract binding for a second-page discovery list card. It keeps the card
 * container, author avatar and name, title, background image and usages text, plus the bindable
 * IDiscoveryCard. themeUsageImage is received but not kept. Filling the views from the card is
 * left to a subclass's setData.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.MyClipImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoverySecondpageListCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView container;

  @NonNull
  public final HwImageView authorAvatar;

  @NonNull
  public final HwTextView authorName;

  @NonNull
  public final ExtTextView title;

  @NonNull
  public final MyClipImageView backgroundImage;

  @NonNull
  public final HwTextView usagesText;

  /**
   * The card last given to setData; the subclass reads it on each refresh and also passes the
   * whole card to the background loader.
   */
  @Bindable
  public IDiscoveryCard mData;

  /**
   * Argument order must match the order the subclass casts its view slots in, since every view
   * after the first three parameters is positional.
   */
  public HiscenarioDiscoverySecondpageListCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView container, HwImageView authorAvatar, HwTextView authorName,
      ExtTextView title, MyClipImageView backgroundImage, HwImageView themeUsageImage,
      HwTextView usagesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.title = title;
    this.backgroundImage = backgroundImage;
    this.usagesText = usagesText;
  }

  /**
   * Implementations must keep the card and request a rebind.
   */
  public abstract void setData(@Nullable IDiscoveryCard data);
}
