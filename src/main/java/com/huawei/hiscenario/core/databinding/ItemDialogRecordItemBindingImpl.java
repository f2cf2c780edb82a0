/*
 * Binds one record row to a RecordBean, with each bean property driving one widget: the select
 * button's checked state, the name and date texts, the play/stop icon, the divider and the round
 * progress bar. setRecord registers the bean as observed local field 0 and marks it dirty. Later
 * property notifications reach onFieldChange, and onChangeRecord turns each property id into its
 * own bit. executeBindings then takes and clears the bits under the object lock, reads only the
 * properties whose masks meet that snapshot, and writes only the affected views. Bit 0x80 means a
 * full refresh and is part of every mask.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.core.R;

public class ItemDialogRecordItemBindingImpl extends ItemDialogRecordItemBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, keyed by id with their slot in the bindings
     * array as value; play_hotzone lands at slot 7 and becomes the last view passed to the
     * superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.play_hotzone, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ItemDialogRecordItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 8-slot array: slots 0 to 6 from
        // the layout's binding tags and slot 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDialogRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the record at id 0. Each
        // cast must match its slot and the superclass parameter order, or inflation fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[5]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[4]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[3]
            , (com.huawei.uikit.hwimageview.widget.HwImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.huawei.wisescenario.dialog.record.view.RoundProgressBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the tags are
        // free for other use.
        this.selectButton.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.iconImage.setTag(null);
        this.divider.setTag(null);
        this.progressBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links root back to this binding so the library can find the binding from the view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit 0x80, so
        // the first executeBindings pass writes every view even before a record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-refresh bit, means executeBindings still has work to
            // do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the record variable id is accepted; any other id changes nothing and returns false,
        // so the caller can tell the variable does not belong to this layout.
        boolean variableSet = true;
        if (com.huawei.hiscenario.CardViewType.record == variableId) {
            setRecord((com.huawei.wisescenario.dialog.record.bean.RecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.huawei.wisescenario.dialog.record.bean.RecordBean Record) {
        // Registering before storing moves the property listener from the previous bean to the new
        // one; a null bean only drops the old listener.
        updateRegistration(0, Record);
        this.mRecord = Record;
        synchronized(this) {
            // Bit 0x1 is in every mask in executeBindings, so replacing the record refreshes all
            // views.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the change first; requestRebind then schedules
        // executeBindings instead of binding right away.
        notifyPropertyChanged(com.huawei.hiscenario.CardViewType.record);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made in setRecord; any other id returns false, which
        // asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecord((com.huawei.wisescenario.dialog.record.bean.RecordBean) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true, and so triggers a rebind, only for the property ids listed here, each setting
     * one bit. showDivider has no bit, so a divider change is seen only on an _all notification, a
     * new setRecord or invalidateAll.
     */
    public final boolean onChangeRecord(com.huawei.wisescenario.dialog.record.bean.RecordBean Record, int fieldId) {
        if (fieldId == com.huawei.hiscenario.CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.huawei.hiscenario.CardViewType.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == com.huawei.hiscenario.CardViewType.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == com.huawei.hiscenario.CardViewType.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.huawei.hiscenario.CardViewType.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.huawei.hiscenario.CardViewType.lastModifiedDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == com.huawei.hiscenario.CardViewType.selected) {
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
        // Reading and clearing under the lock means a notification that arrives mid-binding sets
        // fresh bits and requests another pass, instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when record is null: empty texts, an unchecked button, max and
        // progress 0, the divider INVISIBLE, the progress bar GONE and the play icon shown.
        java.lang.String recordName = null;
        boolean recordPlaying = false;
        int recordTime = 0;
        java.lang.String recordLastModifiedDate = null;
        boolean recordShowDivider = false;
        int viewVISIBLEViewINVISIBLE = 0;
        int viewGONEViewVISIBLE = 0;
        int recordProgress = 0;
        boolean recordSelected = false;
        com.huawei.wisescenario.dialog.record.bean.RecordBean record = mRecord;

        // 0xff covers bits 0 to 7, the property bits plus full refresh; higher bits are only set
        // inside this block.
        if ((dirtyFlags & 0xffL) != 0) {


                // 0x81 means record replaced or full refresh, because showDivider has no property
                // bit of its own.
                if ((dirtyFlags & 0x81L) != 0) {
                        if (record != null) {
                            // read record.showDivider
                            recordShowDivider = record.isShowDivider();
                        }
                        if((dirtyFlags & 0x81L) != 0) {
                            if(recordShowDivider) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }
                    viewVISIBLEViewINVISIBLE = ((recordShowDivider) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                // 0xc1 adds the selected bit 0x40 to record-replaced and full refresh.
                if ((dirtyFlags & 0xc1L) != 0) {
                        if (record != null) {
                            // read record.selected
                            recordSelected = record.isSelected();
                        }
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(recordSelected) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                }
                // 0x85 adds the time bit. A time notification alone gives 0x4, which only this
                // mask and the setMax block match.
                if ((dirtyFlags & 0x85L) != 0) {
                        if (record != null) {
                            // read (int) record.time
                            recordTime = (int) record.getTime();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (record != null) {
                            // read record.lastModifiedDate
                            recordLastModifiedDate = record.getLastModifiedDate();
                        }
                }
                // 0x89 adds the playing bit; the one value read here drives both the icon and the
                // progress bar's visibility.
                if ((dirtyFlags & 0x89L) != 0) {
                        if (record != null) {
                            // read record.playing
                            recordPlaying = record.isPlaying();
                        }
                        if((dirtyFlags & 0x89L) != 0) {
                            if(recordPlaying) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                    viewGONEViewVISIBLE = ((recordPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Example: a progress notification sets only 0x2. Then 0x2 & 0xff is nonzero, but
                // among the masks only 0x83 contains 0x2, so the progress is the only property
                // read and setProgress the only view call.
                if ((dirtyFlags & 0x83L) != 0) {
                        if (record != null) {
                            // read (int) record.progress
                            recordProgress = (int) record.getProgress();
                        }
                }
                // 0x91 adds the name bit 0x10.
                if ((dirtyFlags & 0x91L) != 0) {
                        if (record != null) {
                            // read record.name
                            recordName = record.getName();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // The checked state mirrors selected; a null record unchecks it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectButton, recordSelected);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // titleText shows the last-modified date string, not the name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recordLastModifiedDate);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, recordName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // While playing, the stop icon and the bar are shown; otherwise the play icon is shown
            // and the bar is GONE, taking no layout space.
            this.iconImage.setBackgroundResource(recordPlaying ? R.drawable.hiscenario_ic_item_stop : R.drawable.hiscenario_ic_item_play);
            this.progressBar.setVisibility(viewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            // INVISIBLE rather than GONE keeps the divider's space, so rows keep the same height.
            this.divider.setVisibility(viewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            this.progressBar.setProgress(recordProgress);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Max is set apart from progress, so a progress tick never rewrites it.
            this.progressBar.setMax(recordTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record._all
        flag 1 (0x2L): record.progress
        flag 2 (0x4L): record.time
        flag 3 (0x8L): record.playing
        flag 4 (0x10L): record.name
        flag 5 (0x20L): record.lastModifiedDate
        flag 6 (0x40L): record.selected
        flag 7 (0x80L): null
        flag 8 (0x100L): record.selected
        flag 9 (0x200L): record.selected
        flag 10 (0x400L): record.showDivider
        flag 11 (0x800L): record.showDivider
        flag 12 (0x1000L): record.playing
        flag 13 (0x2000L): record.playing
    flag mapping end*/
}
