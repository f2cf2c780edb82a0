/*
 * Binds an IDiscoveryCard to the recommended card, filling the background image and the title and
 * description text. setData sets bit 0x1 and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings read the card's title, description and background load tag and apply all three.
 * A null card still rebinds, giving null text and passing a null card to the image loader.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardRecommendedBindingImpl extends HiscenarioDiscoveryCardRecommendedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the mask is found by id, in slot 4 of 5. The other views come from their binding
        // tags.
        sViewsWithIds.put(R.id.mask, 4);
    }
    // views
    @NonNull
    public final HwTextView titleText;
    @NonNull
    public final HwTextView descriptionText;

    public HiscenarioDiscoveryCardRecommendedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HiscenarioDiscoveryCardRecommendedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable listeners, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RoundCornerImageView) bindings[1]
            , (CardView) bindings[0]
            , (RoundCornerImageView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.background.setTag(null);
        this.container.setTag(null);
        this.titleText = (HwTextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (HwTextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 instead of ORing it, and that is enough because executeBindings
                // treats 0x1 and 0x2 alike through the mask 0x3.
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
        // Only the data id is accepted. Any other id returns false, and a value of the wrong type
        // fails the cast.
        if (CardViewType.data == variableId) {
            setData((com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets bit 0x1, then requestRebind schedules a pass, so repeated setData calls before
            // it runs bind only the last card.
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
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a concurrent setData is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data = mData;
        java.lang.String dataDescription = null;
        java.lang.String dataBackgroundLoadTag = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.backgroundLoadTag
                    dataBackgroundLoadTag = data.getBackgroundLoadTag();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The loader gets both the card and its background load tag, so it can choose the
            // image from either.
            com.huawei.hiscenario.DiscoveryBindingAdapters.loadCardImageWithTag(this.background, data, dataBackgroundLoadTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, dataDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
