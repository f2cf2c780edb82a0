/*
 * Binds an IDiscoveryCard to the half color big pad card layout: a background image, a logo, a
 * title, an author name and a usage count. The constructor casts and untags the mapped views, then
 * invalidates all bindings. setData and invalidateAll mark bits in mDirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears those bits, then copies the card's
 * fields into the views.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class HiscenarioDiscoveryCardHalfColorBigPadBindingImpl extends HiscenarioDiscoveryCardHalfColorBigPadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The three regions in slots 6 to 8 are found by resource id, not by binding tag.
        sViewsWithIds.put(R.id.logo_region, 6);
        sViewsWithIds.put(R.id.title_region, 7);
        sViewsWithIds.put(R.id.usage_region, 8);
    }
    /**
     * Bit 0x1 means a new card and bit 0x2 a full invalidation; the constructor's invalidateAll
     * overwrites this initial value with 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * The base class keeps only the container, so the five views filled by executeBindings are
     * held here.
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

    public HiscenarioDiscoveryCardHalfColorBigPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 covers the tagged slots 0 to 5 plus the id-mapped regions 6 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // receives the views resolved by mapBindings, indexed by their binding position
    private HiscenarioDiscoveryCardHalfColorBigPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed-field count leaves onFieldChange with nothing to do; all three region
        // slots must be LinearLayouts, or the casts fail.
        super(bindingComponent, root, 0
                , (CardView) bindings[0], (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7], (LinearLayout) bindings[8]);
        this.container.setTag(null);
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
        // Attaches this binding to the root so it can be retrieved from that view later.
        setRootTag(root);
        // Without this, the views would stay empty until the first setData call.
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
        // Only BR.data is accepted; other ids yield false, and a non-null value that is not an
        // IDiscoveryCard throws ClassCastException.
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
            // For example, 0x2 OR 0x1 gives 0x3, and either bit alone already passes the 0x3 check
            // in executeBindings.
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
            // Taking and resetting the bits atomically means a card set during binding causes
            // another pass instead of being dropped.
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


                // If no card is set, the locals stay at null and 0: images load with null urls,
                // the texts are cleared and the usage count shows 0.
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
