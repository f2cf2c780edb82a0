/*
 * Drives the ranking list header from two independent inputs: the example corpus string sets the
 * subtitle and its visibility, and the zone info supplies only the title. Each setter marks its
 * own dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock
 * and updates only the header parts whose input changed, so setting one input leaves the other's
 * views as they were. The ranking recycler view is located here, but its contents are not bound by
 * this class.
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

public class LayoutHuaweiRankingListBindingImpl extends LayoutHuaweiRankingListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ranking_list is located by id, in slot 2; slot 0 is the root layout and slot 1 the
        // tagged header, hence 3 slots.
        sViewsWithIds.put(R.id.ranking_list, 2);
    }

    @NonNull
    public final LinearLayout mboundView0;

    public LayoutHuaweiRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutHuaweiRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, recycler view first and then header,
        // which is why slot 2 is passed before slot 1.
        super(bindingComponent, root, 0,
            (RecyclerView)bindings[2],
            (ColumnHeader)bindings[1]);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.rankingListHeader.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bits are 0x1 exampleCorpus, 0x2 zoneInfo and 0x4 full refresh; higher bits are set only on
     * the local copy during executeBindings. The -1 lasts only until invalidateAll sets 4.
     */
    public long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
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
        // Unknown ids return false, and values of the wrong type fail on the cast.
        boolean variableSet = true;
        if (BR.exampleCorpus == variableId) {
            setExampleCorpus((String) variable);
        }
        else if (BR.zoneInfo == variableId) {
            setZoneInfo((MusicZoneInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExampleCorpus(@Nullable String exampleCorpus) {
        this.mExampleCorpus = exampleCorpus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.exampleCorpus);
        super.requestRebind();
    }

    public void setZoneInfo(@Nullable MusicZoneInfo zoneInfo) {
        this.mZoneInfo = zoneInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        String exampleCorpus = mExampleCorpus;
        MusicZoneInfo zoneInfo = mZoneInfo;

        boolean isShowSubTitle = false;
        boolean isEmpty = false;
        String zoneName = null;

        // 0x5 is a corpus change or a full refresh. The visibility test uses the corpus variable
        // itself, not any corpus held in the zone info.
        if ((dirtyFlags & 0x5L) != 0) {



                // read com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(exampleCorpus)
                isEmpty = ObjectUtils.isEmpty(exampleCorpus);
            // Bits 0x10 and 0x8 only record the branch taken and are not read later in this pass.
            if((dirtyFlags & 0x5L) != 0) {
                if(isEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read !com.huawei.smarthome.content.speaker.utils.ObjectUtils.isEmpty(exampleCorpus)
                isShowSubTitle = !isEmpty;
        }
        // 0x6 is a zone info change or a full refresh; a null zone info leaves the title null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (zoneInfo != null) {
                    // read zoneInfo.zoneName
                    zoneName = zoneInfo.getZoneName();
                }
        }
        // Calling only setZoneInfo sets 0x2 alone, so this block is skipped and the subtitle and
        // its visibility keep their previous values.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rankingListHeader.setIsShowSubTitle(isShowSubTitle);
            this.rankingListHeader.setSubTitle(exampleCorpus);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rankingListHeader.setTitle(zoneName);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): exampleCorpus
        flag 1 (0x2L): zoneInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): !ObjectUtils.isEmpty(exampleCorpus)
        flag 4 (0x10L): ObjectUtils.isEmpty(exampleCorpus)
    flag mapping end*/
}
