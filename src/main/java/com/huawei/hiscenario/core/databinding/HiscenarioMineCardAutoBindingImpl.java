/*
 * Binds one MineUICard to the card layout that has a switch, refreshing only the views whose
 * inputs changed. setData registers the card as observed field 0, so its property notifications
 * reach onFieldChange and onChangeData, which turn each property id into one bit of mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, reads only the card properties whose
 * masks match, and pushes them to the views through MineCardBindingAdapters and
 * TextViewBindingAdapter. Every read and write of mDirtyFlags holds synchronized(this), so
 * flagging a change and taking the flags for a rebind never interleave.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hiscenario.core.BR;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.mine.MineUICard;

public class HiscenarioMineCardAutoBindingImpl extends HiscenarioMineCardAutoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that take no bound value to their slots 7 to 11 in the bindings
        // array, so mapBindings can place them; slots 0 to 6 hold the views with bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.tv_text_area, 8);
        sViewsWithIds.put(R.id.menu_hot_zone, 9);
        sViewsWithIds.put(R.id.tv_pic_area, 10);
        sViewsWithIds.put(R.id.switch_layout, 11);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then sets it to 0x80. Bits:
     * 0x1 card replaced or _all changed, 0x2 title, 0x4 executeStatus, 0x8 dynamicText, 0x10
     * textStatus, 0x20 newCard, 0x40 mineCardToggle, 0x80 full refresh.
     */
    public  long mDirtyFlags =  -1L;

    public HiscenarioMineCardAutoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, one for each index 0 to 11 that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HiscenarioMineCardAutoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the card, is ever registered.
        // The casts must follow the base constructor's parameter order, which mixes bound slots
        // and id-only slots.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[7]
                , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[2]
                , (com.huawei.smarthome.common.ui.view.SpriteAnimationView) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (com.huawei.hiscenario.ui.view.RecyclerSwitch) bindings[6]
                , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[4]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[8]
                , (com.huawei.hiscenario.ui.view.ExtTextView) bindings[1]
        );
        this.cardview.setTag(null);
        this.logoImage.setTag(null);
        this.spriteAnimation.setTag(null);
        this.switchView.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view is set even before any card is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing; 0x80 alone matches every mask in executeBindings, so
                // all views are refreshed.
                mDirtyFlags = 0x80L;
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
        // Only BR.data is accepted; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((MineUICard) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable MineUICard Data) {
        // Registers the new card as observed field 0, so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in every mask, so replacing the card refreshes all views on the next
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed object; any other field id falls through to false.
                return onChangeData((MineUICard) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks for a rebind, while an unknown property id returns false and leaves the
     * flags unchanged. Example: a mineCardToggle notification sets 0x40, which matches only mask
     * 0xc1, so only the switch state is reapplied.
     */
    public final boolean onChangeData(MineUICard Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        } else         if (fieldId == BR.mineCardTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        } else         if (fieldId == BR.executeStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        } else         if (fieldId == BR.dynamicText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        } else         if (fieldId == BR.textStatus) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        } else         if (fieldId == BR.newCard) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        } else         if (fieldId == BR.mineCardToggle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A change flagged while the views are
            // being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // A local keeps its default of 0 or null when the card is null, and the matching view
            // update still runs with it. So a null card clears the texts and passes 0 to
            // setVisibility, which is View.VISIBLE.
            int dataNewCard = 0;
        com.huawei.hiscenario.ui.bean.mine.MineUICard data = mData;
        com.huawei.hiscenario.ui.bean.mine.IMineCard.Toggle dataMineCardToggle = null;
        java.lang.String dataDynamicText = null;
        java.lang.String dataMineCardTitle = null;
        com.huawei.hiscenario.scene.execute.ExecuteStatus dataTextStatus = null;
        com.huawei.hiscenario.scene.execute.ExecuteStatus dataExecuteStatus = null;

        // 0xff covers all eight bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xffL) != 0) {


                // Each mask is the property's own bit plus 0x1 and 0x80; for example 0xa1 = 0x80 |
                // 0x20 | 0x1 for newCard.
                if ((dirtyFlags & 0xa1L) != 0 && data != null) {
                    // read data.newCard
                    dataNewCard = data.getNewCard();
                }
                if ((dirtyFlags & 0x89L) != 0 && data != null) {
                    // read data.dynamicText
                    dataDynamicText = data.getDynamicText();
                }
                if ((dirtyFlags & 0xc1L) != 0 && data != null) {
                    // read data.mineCardToggle
                    dataMineCardToggle = data.getMineCardToggle();
                }
                if ((dirtyFlags & 0x91L) != 0 && data != null) {
                    // read data.textStatus
                    dataTextStatus = data.getTextStatus();
                }
                if ((dirtyFlags & 0x83L) != 0 && data != null) {
                    // read data.mineCardTitle
                    dataMineCardTitle = data.getMineCardTitle();
                }
                if ((dirtyFlags & 0x85L) != 0 && data != null) {
                    // read data.executeStatus
                    dataExecuteStatus = data.getExecuteStatus();
                }
        }
        // The single executeStatus value drives both the logo image and whether the switch is
        // enabled.
        if ((dirtyFlags & 0x85L) != 0) {

            com.huawei.hiscenario.MineCardBindingAdapters.updateStatusLogo(this.logoImage, dataExecuteStatus);
            com.huawei.hiscenario.MineCardBindingAdapters.updateToggleEnabled(this.switchView, dataExecuteStatus);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // The sprite receives the whole card, so its mask 0x81 refreshes it only when the card
            // is replaced or on a full refresh, not on single-property changes.
            com.huawei.hiscenario.MineCardBindingAdapters.bindSpritePicUrl(this.spriteAnimation, data);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            com.huawei.hiscenario.MineCardBindingAdapters.updateSwitchState(this.switchView, dataMineCardToggle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The newCard value is passed straight through as a visibility constant.
            this.titleText.setVisibility(dataNewCard);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // When both this mask and 0x91 match, for example on a card replacement, subTitleText
            // is written twice in one pass. First it gets the raw dynamicText, then
            // bindDynamicText runs with the card and textStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, dataDynamicText);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.huawei.hiscenario.MineCardBindingAdapters.bindDynamicText(this.subTitleText, data, dataTextStatus);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText, dataMineCardTitle);
        }
    }
}
