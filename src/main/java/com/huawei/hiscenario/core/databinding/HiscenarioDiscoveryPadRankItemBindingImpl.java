/*
 * Shows one IDiscoveryCard as a pad rank item: setData stores the card and marks it dirty, and
 * executeBindings later loads the logo and logo background images and sets the title, subtitle and
 * usage count. Pending work lives in dirtyFlags under synchronized(this), with bit 1 for a new
 * card and bit 2 for a full invalidation. executeBindings takes and clears these bits together and
 * refreshes every bound view when either is set. Because invalidateAll is the constructor's last
 * step, the views are filled once before any card is given.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.DiscoveryBindingAdapters;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryPadRankItemBindingImpl extends HiscenarioDiscoveryPadRankItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseViewIds;
    /**
     * These views are not held by the base class; they come from slots 1, 3, 4 and 5 of the
     * bindings array.
     */
    @NonNull
    public final RoundCornerImageView logoBackgroundView;
    @NonNull
    public final HwTextView titleView;
    @NonNull
    public final HwTextView subTitleView;
    @NonNull
    public final HwTextView usagesView;
    public long dirtyFlags;

    public HiscenarioDiscoveryPadRankItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: the button in slot 6 is found by the id in sparseViewIds, and
        // the other views by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sparseViewIds));
    }

    private HiscenarioDiscoveryPadRankItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (HwButton)bindings[6], (RelativeLayout)bindings[0], (HwImageView)bindings[2]);
        // All bits start set until invalidateAll at the end of this constructor writes 2.
        dirtyFlags = -1L;
        // Binding tags are cleared after the views are stored in fields.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.logoBackgroundView = (RoundCornerImageView)bindings[1];
        this.logoBackgroundView.setTag(null);
        this.titleView = (HwTextView)bindings[3];
        this.titleView.setTag(null);
        this.subTitleView = (HwTextView)bindings[4];
        this.subTitleView.setTag(null);
        this.usagesView = (HwTextView)bindings[5];
        this.usagesView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Reading and clearing together under the lock means a setData during this pass is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        IDiscoveryCard data = this.mData;
        String dataLogo = null;
        String dataTitle = null;
        long dataUsages = 0L;
        String dataLogoBackground = null;
        String dataSubTitle = null;
        // Mask 3 covers both the new-card bit 1 and the invalidate bit 2. Example: setData after
        // the first pass leaves 1, 3 & 1 = 1, so all views refresh.
        long flags = 3L & dirtyFlags;
        // With a null card, the images get null sources, the texts are cleared and the usage count
        // is 0.
        if (flags != 0L && data != null) {
            dataLogo = data.getLogo();
            dataTitle = data.getTitle();
            dataUsages = data.getUsages();
            dataLogoBackground = data.getLogoBackground();
            dataSubTitle = data.getSubTitle();
        }

        if (flags != 0L) {
            // The same tag string goes to both image loads and is passed to the adapter unchanged.
            DiscoveryBindingAdapters.loadImageWithTag(this.icon, dataLogo, "discovery");
            DiscoveryBindingAdapters.loadImageWithTag(this.logoBackgroundView, dataLogoBackground, "discovery");
            TextViewBindingAdapter.setText(this.titleView, dataTitle);
            TextViewBindingAdapter.setText(this.subTitleView, dataSubTitle);
            DiscoveryBindingAdapters.setLongText(this.usagesView, dataUsages);
        }

    }

    @Override
    public void setData(@Nullable IDiscoveryCard data) {
        mData = data;
        synchronized(this) {
            // Sets bit 1 under the same lock executeBindings uses to read and clear the flags.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 on its own passes the mask 3 check, so the next pass is a full refresh.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and no field change triggers
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean variableSet = true;
        // Returns true only for BR.data; any other id is ignored.
        if (BR.data == variableId) {
            setData((IDiscoveryCard)obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        includedLayouts = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.btn, 6);
    }
}
