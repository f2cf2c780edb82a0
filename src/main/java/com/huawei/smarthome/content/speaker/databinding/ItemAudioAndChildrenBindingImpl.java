/*
 * Copies a column's content name and prompt into the header title and subtitle of a column item.
 * setColumnInfo sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings refreshes the header when either bit is set. The recycler view is only resolved
 * here; nothing in this class fills it.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;

public class ItemAudioAndChildrenBindingImpl extends ItemAudioAndChildrenBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by id into slot 2, beside the tagged root in slot 0 and the
        // header in slot 1, hence 3 slots in mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemAudioAndChildrenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemAudioAndChildrenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.huawei.smarthome.content.speaker.view.widget.ColumnHeader) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mDirtyFlags = -1;
        // Clears the lookup tags from the header and root so they are not left on the views.
        this.columnHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means invalidate-all; executeBindings tests mask 0x3, so either this bit
                // or the column bit triggers the header update.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the columnInfo id is accepted; any other id returns false without changing
        // anything.
        if (BR.columnInfo == variableId) {
            setColumnInfo((com.huawei.smarthome.content.speaker.bean.ColumnInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColumnInfo(@Nullable com.huawei.smarthome.content.speaker.bean.ColumnInfoBean ColumnInfo) {
        this.mColumnInfo = ColumnInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.columnInfo);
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
            // Takes and clears the flags in one locked step, so a setColumnInfo call during this
            // pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.huawei.smarthome.content.speaker.bean.ColumnInfoBean columnInfo = mColumnInfo;
        java.lang.String columnInfoContentName = null;
        java.lang.String columnInfoColumnPrompt = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null column both strings stay null, and null title and subtitle are
                // passed to the header.
                if (columnInfo != null) {
                    // read columnInfo.contentName
                    columnInfoContentName = columnInfo.getContentName();
                    // read columnInfo.columnPrompt
                    columnInfoColumnPrompt = columnInfo.getColumnPrompt();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.columnHeader.setSubTitle(columnInfoColumnPrompt);
            this.columnHeader.setTitle(columnInfoContentName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): columnInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
