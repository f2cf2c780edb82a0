/*
 * Declares the views and the bindable DiscoveryCardInfo of a theme card, and leaves setData to the
 * subclass that pushes the card's fields into these views.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioThemeCardViewBinding extends ViewDataBinding {

    @NonNull
    public final HwImageView authorAvatar;

    @NonNull
    public final HwTextView authorName;

    @NonNull
    public final RoundCornerImageView backgroundImage;

    @NonNull
    public final HwTextView usagesText;

    @Bindable
    public DiscoveryCardInfo mData;

    /**
     * The int is the count of observed local fields, passed on to ViewDataBinding. The views
     * arrive already found by the subclass.
     */
    public HiscenarioThemeCardViewBinding(Object doeBindingComponent, View targetView, int i, RoundCornerImageView doeRoundCornerImageView, HwImageView doeHwImageView, HwTextView doeHwTextView, HwImageView doeHwImageView2, HwTextView doeHwTextView2) {
        super(doeBindingComponent, targetView, i);
        this.backgroundImage = doeRoundCornerImageView;
        this.authorAvatar = doeHwImageView;
        this.authorName = doeHwTextView;
        this.usagesText = doeHwTextView2;
    }

    /**
     * Takes a nullable card, and the shown implementation stores it and schedules a rebind.
     */
    public abstract void setData(@Nullable DiscoveryCardInfo doeDiscoveryCardInfo);
}
