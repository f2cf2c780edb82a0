/*
 * Fills the zone header from a MusicZoneInfo. The zone name becomes the title and the example
 * corpus the subtitle, which shows only when ObjectUtils finds the corpus non-empty. setZoneInfo
 * marks a dirty bit and requests a rebind, and executeBindings clears the bits under the lock and
 * pushes all three header values together. The recycler view is located here, but its contents are
 * not bound by this class.
 */
package com.huawei.smarthome.content.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.BR;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.MusicZoneInfo;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.view.widget.ColumnHeader;

public class ItemZoneRecyclerviewBindingImpl extends ItemZoneRecyclerviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is located by id, in slot 2; slot 0 is the root layout and slot 1
        // the tagged header, hence 3 slots.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public ItemZoneRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemZoneRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
            (ColumnHeader)bindings[1],
            (RecyclerView)bindings[2]);
        this.columnHeader.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is zoneInfo and 0x2 a full refresh. The -1 lasts only until the constructor's
     * invalidateAll sets 2.
     */
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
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
        // Unknown ids return false, and a value that is not a MusicZoneInfo fails on the cast.
        if (BR.zoneInfo == variableId) {
            setZoneInfo((MusicZoneInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setZoneInfo(@Nullable MusicZoneInfo zoneInfo) {
        this.mZoneInfo = zoneInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.zoneInfo);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MusicZoneInfo zoneInfo = mZoneInfo;

        boolean isShowSubTitle = false;
        boolean isEmpty = false;
        String exampleCorpus = null;
        String zoneName = null;

        // 0x3 covers a new zone info or a full refresh. With a null zone info, corpus and name
        // both stay null and are still passed on to ObjectUtils and the header.
        if ((dirtyFlags & 0x3L) != 0) {



                if (zoneInfo != null) {
                    // read zoneInfo.exampleCorpus
                    exampleCorpus = zoneInfo.getExampleCorpus();
                    // read zoneInfo.zoneName
                    zoneName = zoneInfo.getZoneName();
                }


                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(zoneInfo.exampleCorpus)
                isEmpty = ObjectUtils.isEmpty(exampleCorpus);
            // Bits 0x8 and 0x4 only record which branch ObjectUtils chose; nothing later in this
            // pass reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read !com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(zoneInfo.exampleCorpus)
                isShowSubTitle = !isEmpty;
        }
        // All three header setters run together, so a changed zone info always replaces title,
        // subtitle and visibility at once. The visibility comes from the same corpus that is
        // written as the subtitle.
        if ((dirtyFlags & 0x3L) != 0) {
            this.columnHeader.setIsShowSubTitle(isShowSubTitle);
            this.columnHeader.setSubTitle(exampleCorpus);
            this.columnHeader.setTitle(zoneName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): zoneInfo
        flag 1 (0x2L): null
        flag 2 (0x4L): !ObjectUtils.isEmpty(zoneInfo.exampleCorpus)
        flag 3 (0x8L): ObjectUtils.isEmpty(zoneInfo.exampleCorpus)
    flag mapping end*/
}
