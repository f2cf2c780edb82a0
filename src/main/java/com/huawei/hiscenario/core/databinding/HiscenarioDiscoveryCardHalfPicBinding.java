/*
 * Declares what a half-picture discovery card binding exposes: an author name and avatar, a
 * background image, the card container, a selection checkbox, and the bound IDiscoveryCard in
 * mData. Subclasses supply the views through the constructor and implement setData, which stores a
 * card and triggers a rebind.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoveryCardHalfPicBinding extends ViewDataBinding {
    @NonNull
    public final HwTextView authorName;
    @NonNull
    public final HwImageView authorAvatar;
    @NonNull
    public final RoundCornerImageView background;
    @NonNull
    public final CardView container;
    @NonNull
    public final HwCheckBox selected;
    @Bindable
    public IDiscoveryCard mData;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass may register
     * listeners on. The views arrive already cast from the subclass's bindings array.
     */
    public HiscenarioDiscoveryCardHalfPicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HwTextView authorName
        , RoundCornerImageView background
        , CardView container
        , HwImageView authorAvatar
        , RoundCornerImageView mask
        , HwCheckBox selected
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.background = background;
        this.container = container;
        this.authorAvatar = authorAvatar;
        this.selected = selected;
    }
    public abstract void setData(@Nullable IDiscoveryCard Data);
}
