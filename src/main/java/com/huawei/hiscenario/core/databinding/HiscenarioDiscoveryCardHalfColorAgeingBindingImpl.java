/*
 * Binds an IDiscoveryCard to the half color ageing card layout, filling a background image, a
 * logo, the title, the author name and a usage count. The constructor casts the mapped views,
 * clears their tags and invalidates everything. setData and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind. executeBindings consumes those bits and reads the
 * card's fields into the views in one pass.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.DiscoveryBindingAdapters;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardHalfColorAgeingBindingImpl extends HiscenarioDiscoveryCardHalfColorAgeingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 8 are region views located by resource id, following the tagged slots 0 to 5.
        sViewsWithIds.put(R.id.logo_region, 6);
        sViewsWithIds.put(R.id.title_region, 7);
        sViewsWithIds.put(R.id.usage_region, 8);
    }
    public long mDirtyFlags = -1L;
    /**
     * The five bound child views are held here because the base binding stores only the root
     * container.
     */
    @NonNull
    public final RoundCornerImageView logoBackground;
    @NonNull
    public final HwImageView logo;
    @NonNull
    public final HwTextView title;
    @NonNull
    public final HwTextView authorName;
    @NonNull
    public final HwTextView usage;

    public HiscenarioDiscoveryCardHalfColorAgeingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: six tagged views, including the root, plus the three id-mapped regions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // receives the views resolved by mapBindings, indexed by their binding position
    private HiscenarioDiscoveryCardHalfColorAgeingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, onFieldChange never has work to do. Slots 6 to 8 must hold a
        // FrameLayout and two LinearLayouts, or the casts throw.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (FrameLayout) bindings[6]
                , (LinearLayout) bindings[7], (LinearLayout) bindings[8]);
        this.container.setTag(null);
        // Each view is cast from its tag slot, and its tag is cleared once mapBindings has used
        // it.
        this.logoBackground = (RoundCornerImageView) bindings[1];
        this.logoBackground.setTag(null);
        this.logo = (HwImageView) bindings[2];
        this.logo.setTag(null);
        this.title = (HwTextView) bindings[3];
        this.title.setTag(null);
        this.authorName = (HwTextView) bindings[4];
        this.authorName.setTag(null);
        this.usage = (HwTextView) bindings[5];
        this.usage.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so all five views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.data; a non-null value of another type throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((IDiscoveryCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable IDiscoveryCard Data) {
        this.mData = Data;
        synchronized(this) {
            // Example: with flags 0 this gives 0x1, which passes the 0x3 test and rebinds all
            // views on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a concurrent setData is not lost but
            // triggers a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLogoBackground = null;
        java.lang.String dataLogo = null;
        java.lang.String dataTitle = null;
        com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data = mData;
        java.lang.String dataAuthorName = null;
        long dataUsages = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null card leaves every local at its default: both images get a null url, the
                // texts clear and the usage count shows 0.
                if (data != null) {
                    // read data.logo
                    dataLogo = data.getLogo();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.usages
                    dataUsages = data.getUsages();
                    // read data.authorName
                    dataAuthorName = data.getAuthorName();
                    // read data.logoBackground
                    dataLogoBackground = data.getLogoBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DiscoveryBindingAdapters.loadImageWithTag(this.logoBackground, dataLogoBackground, "discovery");
            DiscoveryBindingAdapters.loadImageWithTag(this.logo, dataLogo, "discovery");
            TextViewBindingAdapter.setText(this.title, dataTitle);
            TextViewBindingAdapter.setText(this.authorName, dataAuthorName);
            DiscoveryBindingAdapters.setLongText(this.usage, dataUsages);
        }
    }
}
