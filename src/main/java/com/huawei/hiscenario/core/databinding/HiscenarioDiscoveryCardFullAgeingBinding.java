/*
 * Abstract data-binding base for the full-width ageing discovery card. It exposes the card
 * container, icon, title, summary, thumbnail and usage text, and holds a bindable IDiscoveryCard
 * for the subclass to display. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and copies six of its eight views into final fields.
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
import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoveryCardFullAgeingBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final HwImageView icon;

    @NonNull
    public final HwTextView titleText;

    @NonNull
    public final ExtTextView summaryText;

    @NonNull
    public final HwRoundImageView thumbnail;

    @NonNull
    public final HwTextView usageText;

    /**
     * Set through setData; the annotation on setData allows null.
     */
    @Bindable
    public IDiscoveryCard mData;

    /**
     * thumbnailMask and background are accepted in the order the subclass passes its views but are
     * not kept as fields.
     */
    public HiscenarioDiscoveryCardFullAgeingBinding(Object bindingComponent, View root, int localFieldCount,
        CardView cardView, HwImageView icon, HwTextView titleText, ExtTextView summaryText, HwRoundImageView thumbnail, HwImageView thumbnailMask,
        HwTextView usageText, RoundCornerImageView background) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.icon = icon;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.thumbnail = thumbnail;
        this.usageText = usageText;
    }

    /**
     * Implementations store the card and schedule a rebind.
     */
    public abstract void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data);
}
