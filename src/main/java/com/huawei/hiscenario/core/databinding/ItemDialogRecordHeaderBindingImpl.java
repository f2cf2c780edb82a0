/*
 * Shows a RecordBean's name in a header label and keeps it current while the record is observed.
 * setRecord registers the record as local field 0, sets bit 1 and requests a rebind. Record
 * notifications come back through onFieldChange to onRecordChanged, which sets bit 1 for an
 * all-fields change or bit 2 for a name change. invalidateAll sets bit 4, and executeBindings
 * rewrites the label when any of the three bits is set.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.CardViewType;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;

public class ItemDialogRecordHeaderBindingImpl extends ItemDialogRecordHeaderBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout mRootView;
    public long mDirtyFlags = -1L;

    public ItemDialogRecordHeaderBindingImpl(@Nullable DataBindingComponent doeBindingComponent, @NonNull View targetView) {
        // Two slots and no id-only views: the root at 0 and the name label at 1.
        this(doeBindingComponent, targetView, mapBindings(doeBindingComponent, targetView, 2, sIncludes, sViewsWithIds));
    }

    // Views are mapped once and handed over, since nothing may run before the super constructor
    private ItemDialogRecordHeaderBindingImpl(DataBindingComponent doeBindingComponent, View targetView, Object[] doeBindings) {
        // One observed local field: the record registered in setRecord.
        super(doeBindingComponent, targetView, 1, (HwTextView) doeBindings[1]);
        nameText.setTag(null);
        mRootView = (LinearLayout) doeBindings[0];
        mRootView.setTag(null);
        setRootTag(targetView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int doeVariableId, @Nullable Object doeObservable) {
        if (CardViewType.record == doeVariableId) {
            setRecord((RecordBean) doeObservable);
            return true;
        }
        return false;
    }

    @Override
    public void setRecord(@Nullable RecordBean doeRecordBean) {
        // Registering slot 0 first moves observation to the new record, so later changes to it
        // reach onFieldChange.
        updateRegistration(0, doeRecordBean);
        this.mRecord = doeRecordBean;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(CardViewType.record);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int doeLocalFieldId, Object doeObject, int doeFieldId) {
        // Field 0 is the only registered field, so any other id is ignored.
        if (doeLocalFieldId != 0) {
            return false;
        }
        return onRecordChanged((RecordBean)doeObject, doeFieldId);
    }

    public final boolean onRecordChanged(RecordBean doeRecordBean, int fieldId) {
        // For example, an all-fields notification sets bit 1, a name change sets bit 2, and any
        // other field id returns false and marks nothing dirty.
        if (fieldId == CardViewType._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId != CardViewType.name) {
            return false;
        } else {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RecordBean doeRecordBean = this.mRecord;
        String name = null;
        // Mask 7 covers bit 1 (record replaced or all fields changed), bit 2 (name changed) and
        // bit 4 (invalidateAll).
        long dirtyFlags2 = dirtyFlags & 7L;
        // With a null record, name stays null and the label is cleared.
        if (dirtyFlags2 != 0L && doeRecordBean != null) {
            name = doeRecordBean.getName();
        }
        if (dirtyFlags2 != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
