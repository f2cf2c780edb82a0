/*
 * Binds one IDiscoveryCard to a card layout showing a logo over a background image, a title, an
 * author name and a usage count. The constructor finds the views, clears their lookup tags and
 * marks the whole binding dirty. setData stores the card and sets its dirty bit, and the scheduled
 * rebind then runs executeBindings. That method takes the flags and clears them under the instance
 * lock, then pushes the card's values into the views. A null card still rebinds, sending null
 * strings and a zero count.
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

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardHalfColorBindingImpl extends HiscenarioDiscoveryCardHalfColorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo_region, 6);
        sViewsWithIds.put(R.id.title_region, 7);
        sViewsWithIds.put(R.id.usage_region, 8);
    }
    // views
    @NonNull
    public final RoundCornerImageView logoBackgroundView;
    @NonNull
    public final HwImageView logoImage;
    @NonNull
    public final HwTextView titleText;
    @NonNull
    public final HwTextView authorNameText;
    @NonNull
    public final HwTextView usageText;

    public HiscenarioDiscoveryCardHalfColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HiscenarioDiscoveryCardHalfColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means no observable is registered, so onFieldChange is never
        // driven here. Slot 0 is the card root.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            );
        // Clears the tag that mapBindings used to find each view, so the tag is free again.
        this.container.setTag(null);
        this.logoBackgroundView = (RoundCornerImageView) bindings[1];
        this.logoBackgroundView.setTag(null);
        this.logoImage = (HwImageView) bindings[2];
        this.logoImage.setTag(null);
        this.titleText = (HwTextView) bindings[3];
        this.titleText.setTag(null);
        this.authorNameText = (HwTextView) bindings[4];
        this.authorNameText.setTag(null);
        this.usageText = (HwTextView) bindings[5];
        this.usageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone means refresh everything, and
                // executeBindings treats it like a changed card because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is accepted. Any other id returns false and leaves the binding
        // unchanged. A value of the wrong type fails the cast.
        if (CardViewType.data == variableId) {
            setData((com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks the card as changed. Because requestRebind only schedules a pass,
            // several setData calls before that pass give one bind of the last card.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(CardViewType.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change flagged while views are
        // updating lands in the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLogoBackground = null;
        java.lang.String dataLogo = null;
        long dataUsages = 0;
        java.lang.String dataTitle = null;
        com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data = mData;
        java.lang.String dataAuthorName = null;

        // Either bit triggers the reads. For example, flags 0x2 after the constructor still call
        // every getter.
        if ((dirtyFlags & 0x3L) != 0) {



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

            com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageWithTag(this.logoBackgroundView, dataLogoBackground, "discovery");
            com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageWithTag(this.logoImage, dataLogo, "discovery");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorNameText, dataAuthorName);
            com.huawei.hiscenario.DiscoveryBindingAdapters.setLongText(this.usageText, dataUsages);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
