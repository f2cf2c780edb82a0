/*
 * Binds an IDiscoveryCard to the half-picture card: background image, author avatar and name,
 * title, usage count, and a checkbox whose checked state and visibility follow two
 * ObservableField<Boolean> values on the card. Dirty bits track what changed: 0x1 checked changed,
 * 0x2 visibility changed, 0x4 new card, 0x8 full refresh. executeBindings recomputes only the
 * groups whose masks hit. Observable changes reach onFieldChange through listeners that
 * executeBindings registers with updateRegistration, so each card swap re-registers on the new
 * card's fields.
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
import com.huawei.uikit.hwcheckbox.widget.HwCheckBox;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;

public class HiscenarioDiscoveryCardHalfPicBindingImpl extends HiscenarioDiscoveryCardHalfPicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The mask view is the only one found by id. It fills slot 7 of 8, and the other slots
        // come from binding tags.
        sViewsWithIds.put(R.id.mask, 7);
    }
    // views
    @NonNull
    public final HwTextView titleText;
    @NonNull
    public final HwTextView usageText;

    public HiscenarioDiscoveryCardHalfPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HiscenarioDiscoveryCardHalfPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is selectedButtonChecked and slot 1 is selectedButtonVisible.
        // These are the ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (HwTextView) bindings[6]
            , (RoundCornerImageView) bindings[1]
            , (CardView) bindings[0]
            , (HwImageView) bindings[4]
            , (RoundCornerImageView) bindings[7]
            , (HwCheckBox) bindings[5]
            );
        this.authorName.setTag(null);
        this.background.setTag(null);
        this.container.setTag(null);
        this.authorAvatar.setTag(null);
        this.titleText = (HwTextView) bindings[2];
        this.titleText.setTag(null);
        this.usageText = (HwTextView) bindings[3];
        this.usageText.setTag(null);
        this.selected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit falls inside every mask that executeBindings tests (0xc, 0xd, 0xe),
                // so a full refresh updates all views.
                mDirtyFlags = 0x8L;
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
        // Only the data id is handled. Other ids return false, and a value of the wrong type fails
        // the cast.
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
            // Bit 0x4 is in all three masks, so a new card rereads its text, images and both
            // observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(CardViewType.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id picks which observable changed. Ids without a case return false,
        // which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onSelectedButtonCheckedChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSelectedButtonVisibleChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onSelectedButtonCheckedChange(androidx.databinding.ObservableField<java.lang.Boolean> mDataSelectedButtonChecked, int fieldId) {
        // Only a whole-value change (_all) marks bit 0x1 and returns true to request a rebind. Any
        // other property id is ignored.
        if (fieldId == CardViewType._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onSelectedButtonVisibleChange(androidx.databinding.ObservableField<java.lang.Boolean> mDataSelectedButtonVisible, int fieldId) {
        // Same rule as the checked handler, but it sets bit 0x2, which only the visibility mask
        // 0xe includes.
        if (fieldId == CardViewType._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen in one locked step, so a flag set during the view updates
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.huawei.hiscenario.ui.bean.discovery.IDiscoveryCard data = mData;
        java.lang.String dataAuthorAvatarLoadTag = null;
        java.lang.String dataAuthorName = null;
        java.lang.String dataBackgroundLoadTag = null;
        java.lang.String dataAuthorAvatar = null;
        boolean dataSelectedButtonChecked = false;
        androidx.databinding.ObservableField<java.lang.Boolean> dataSelectedButtonChecked1 = null;
        long dataUsages = 0;
        boolean dataSelectedButtonVisible = false;
        androidx.databinding.ObservableField<java.lang.Boolean> dataSelectedButtonVisible1 = null;
        int dataSelectedButtonVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Text and images depend only on the card and a full refresh (0x4 or 0x8). A change to
            // an observable alone skips these getters.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (data != null) {
                        // read data.title
                        dataTitle = data.getTitle();
                        // read data.usages
                        dataUsages = data.getUsages();
                        // read data.authorAvatarLoadTag
                        dataAuthorAvatarLoadTag = data.getAuthorAvatarLoadTag();
                        // read data.authorName
                        dataAuthorName = data.getAuthorName();
                        // read data.backgroundLoadTag
                        dataBackgroundLoadTag = data.getBackgroundLoadTag();
                        // read data.authorAvatar
                        dataAuthorAvatar = data.getAuthorAvatar();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    // read data.selectedButtonChecked
                    dataSelectedButtonChecked1 = (data != null) ? data.isSelectedButtonChecked() : null;
                    // Listens to the current card's checked field in slot 0 and drops any listener
                    // on an earlier one. A null card passes null, which leaves slot 0 unobserved.
                    updateRegistration(0, dataSelectedButtonChecked1);


                    if (dataSelectedButtonChecked1 != null) {
                        // read data.selectedButtonChecked.get()
                        dataSelectedButtonChecked = ViewDataBinding.safeUnbox(dataSelectedButtonChecked1.get());
                    }
            }
            // Example: the card's visible field is set to true, so onFieldChange(1, …, _all) sets
            // 0x2. Here dirtyFlags 0x2 passes 0xe but not 0xc or 0xd. Only visibility is
            // recomputed, giving View.VISIBLE.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read data.selectedButtonVisible
                    dataSelectedButtonVisible1 = (data != null) ? data.isSelectedButtonVisible() : null;
                    updateRegistration(1, dataSelectedButtonVisible1);


                    if (dataSelectedButtonVisible1 != null) {
                        // read data.selectedButtonVisible.get()
                        dataSelectedButtonVisible = ViewDataBinding.safeUnbox(dataSelectedButtonVisible1.get());
                    }
                // Records in the local flags which branch the ternary below will take: 0x20 for
                // visible, 0x10 for gone.
                if((dirtyFlags & 0xeL) != 0) {
                    if(dataSelectedButtonVisible) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read data.selectedButtonVisible ? View.VISIBLE : View.GONE
                    dataSelectedButtonVisibleViewVISIBLEViewGONE = ((dataSelectedButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, dataAuthorName);
            // The background loader receives the whole card along with its load tag. Both may be
            // null when no card is set.
            com.huawei.hiscenario.DiscoveryBindingAdapters.loadCardImageWithTag(this.background, data, dataBackgroundLoadTag);
            com.huawei.hiscenario.DiscoveryBindingAdapters.loadImageWithTag(this.authorAvatar, dataAuthorAvatar, dataAuthorAvatarLoadTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataTitle);
            com.huawei.hiscenario.DiscoveryBindingAdapters.setLongText(this.usageText, dataUsages);
        }
        // The checked state is applied when the observable, the card or a full refresh changed
        // (mask 0xd), independently of the visibility update.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selected, dataSelectedButtonChecked);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.selected.setVisibility(dataSelectedButtonVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.selectedButtonChecked
        flag 1 (0x2L): data.selectedButtonVisible
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): data.selectedButtonVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.selectedButtonVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
