/*
 * Binds a ModeInfo item to a card with a name label and two buttons, and rebuilds their text when
 * the item is replaced or everything is invalidated. setMData and invalidateAll each set a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then takes and clears
 * those bits in one locked step and, if either was set, reads applied, trying and name and writes
 * them to the views. The background image is only looked up by id and gets no value.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.view.RoundCornerImageView;
import com.huawei.uikit.hwbutton.widget.HwButton;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

public class HiscenarioMusiclightItemModeBindingImpl extends HiscenarioMusiclightItemModeBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The background image has no binding expression, so it is found by id into slot 4 of the
        // mapped array.
        sViewsWithIds.put(R.id.background_img, 4);
    }

    @NonNull
    public final FrameLayout mRootView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to bit 2, so
     * the first pass fills every view.
     */
    public long mDirtyFlags = -1L;

    public HiscenarioMusiclightItemModeBindingImpl(@Nullable DataBindingComponent doeBindingComponent, @NonNull View targetView) {
        // Five slots: the root at 0, the three tagged views at 1 to 3, and the id-only image at 4.
        this(doeBindingComponent, targetView, mapBindings(doeBindingComponent, targetView, 5, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed over, since nothing may run before the super constructor
    private HiscenarioMusiclightItemModeBindingImpl(DataBindingComponent doeBindingComponent, View targetView, Object[] doeBindings) {
        // Zero observed fields: ModeInfo is read only during a rebind, which matches onFieldChange
        // always returning false.
        super(doeBindingComponent, targetView, 0, (RoundCornerImageView) doeBindings[4], (HwButton) doeBindings[3], (HwTextView) doeBindings[1], (HwButton) doeBindings[2]);
        leftButton.setTag(null);
        nameText.setTag(null);
        rightButton.setTag(null);
        mRootView = (FrameLayout) doeBindings[0];
        mRootView.setTag(null);
        setRootTag(targetView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int doeVariableId, @Nullable Object doeObservable) {
        // Only CardViewType.data is accepted, and any other id returns false.
        if (CardViewType.data == doeVariableId) {
            setMData((ModeInfo) doeObservable);
            return true;
        }
        return false;
    }

    @Override
    public void setMData(@Nullable ModeInfo doeModeInfo) {
        this.mData = doeModeInfo;
        synchronized (this) {
            // Bit 1 marks the item as replaced. The lock keeps this from racing the read-and-clear
            // in executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(CardViewType.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int doeLocalFieldId, Object doeObject, int doeFieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset together, so a setMData that arrives mid-binding sets fresh
        // bits and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ModeInfo doeModeInfo = this.mData;
        boolean trying = false;
        int leftButtonTextColor = 0;
        String leftButtonText = null;
        String rightButtonText = null;
        boolean applied2 = false;
        String name = null;
        // Mask 3 covers bit 1 from setMData and bit 2 from invalidateAll.
        long dirtyFlags2 = dirtyFlags & 3L;
        if (dirtyFlags2 != 0L) {
            // With a null item, applied and trying stay false and name stays null, so the buttons
            // show the apply and try strings and the label is cleared.
            if (doeModeInfo != null) {
                applied2 = doeModeInfo.isApplied();
                trying = doeModeInfo.isTrying();
                name = doeModeInfo.getName();
            }
            if (dirtyFlags2 != 0L) {
                dirtyFlags = applied2 ? dirtyFlags | 8 | 128 : dirtyFlags | 4 | 64;
            }
            if ((dirtyFlags & 3L) != 0L) {
                dirtyFlags = trying ? dirtyFlags | 32 : dirtyFlags | 16;
            }
            // For example, applied true gives the white38 colour and the music_light_applyed
            // string, and false gives emui_primary_inverse and music_light_apply. Likewise, trying
            // true picks the stop-try string.
            leftButtonTextColor = ViewDataBinding.getColorFromResource(leftButton, applied2 ? R.color.hiscenario_white38 : R.color.emui_primary_inverse);
            leftButtonText = leftButton.getResources().getString(applied2 ? R.string.music_light_applyed : R.string.music_light_apply);
            rightButtonText = trying ? rightButton.getResources().getString(R.string.hiscenario_stop_try_it) : rightButton.getResources().getString(R.string.hiscenario_create_item_action_pop_try);
        }
        if ((3L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(leftButton, leftButtonText);
            leftButton.setTextColor(leftButtonTextColor);
            TextViewBindingAdapter.setText(nameText, name);
            TextViewBindingAdapter.setText(rightButton, rightButtonText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
