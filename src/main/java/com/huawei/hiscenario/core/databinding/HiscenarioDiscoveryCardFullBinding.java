/*
 * Declares the abstract binding for the full card layout. It keeps six of the constructor's views
 * as public fields and holds the bindable card in mData, which the implementation subclass writes
 * in setData and reads in executeBindings.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.ExtTextView;
import com.huawei.hiscenario.ui.view.HwRoundImageView;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public abstract class HiscenarioDiscoveryCardFullBinding extends ViewDataBinding {

    @NonNull
    public final CardView container;
    @NonNull
    public final HwImageView avatarImage;
    @NonNull
    public final HwTextView authorName;
    @NonNull
    public final ExtTextView title;
    @NonNull
    public final HwRoundImageView cover;
    @NonNull
    public final HwTextView usage;

    /**
     * May be null; executeBindings then binds empty texts, a null avatar and a usage count of 0.
     */
    @Bindable
    public IDiscoveryCard mData;

    /**
     * The int is the observed-field count passed on to ViewDataBinding; the implementation passes
     * 0.
     */
    public HiscenarioDiscoveryCardFullBinding(Object obj, View view, int i, CardView cardView, HwImageView hwImageView, HwTextView hwTextView,
            ExtTextView extTextView, HwRoundImageView hwRoundImageView, HwImageView hwImageView2, HwTextView hwTextView2,
            RoundCornerImageView roundCornerImageView) {
        super(obj, view, i);
        this.container = cardView;
        this.avatarImage = hwImageView;
        this.authorName = hwTextView;
        this.title = extTextView;
        this.cover = hwRoundImageView;
        this.usage = hwTextView2;
    }
}
