/*
 * Drives two mask views and a progress bar from a RecordViewModel's recording and uploading flags.
 * The model itself is not observed. Each executeBindings pass reads model.getStates() and
 * registers states (local field 2), states.isRecording (0) and states.isUploading (1). Their
 * change notifications come in through onFieldChange, set one dirty bit each and request a rebind.
 * The next pass reads the chain again and touches only the views whose masks match, with bit 0x8
 * meaning a new model and 0x10 a full refresh.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.core.R;

public class ItemRecordBottomBindingImpl extends ItemRecordBottomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with an id but no binding expression, keyed by id with their slot in the 10-slot
     * bindings array as value; they fill slots 4 to 9.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.current_use_linear, 4);
        sViewsWithIds.put(R.id.hwrecyclerView_use, 5);
        sViewsWithIds.put(R.id.hwsubheader_title, 6);
        sViewsWithIds.put(R.id.hwrecyclerView, 7);
        sViewsWithIds.put(R.id.constrain_no_result, 8);
        sViewsWithIds.put(R.id.image, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemRecordBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 come from binding tags: root, maskBottom, mask and progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemRecordBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, which match the updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView) bindings[7]
            , (com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView) bindings[5]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[1]
            , (com.huawei.uikit.hwprogressbar.widget.HwProgressBar) bindings[3]
            );
        this.mask.setTag(null);
        this.maskBottom.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the full-refresh bit 0x10, so the first
                // pass sets every visibility.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted; any other id returns false.
        if (com.huawei.hiscenario.CardViewType.vm == variableId) {
            setViewModel((com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel ViewModel) {
        // No updateRegistration here, unlike the record row binding: the model is not observable,
        // and its states are registered on the next executeBindings pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so a new model refreshes every view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.huawei.hiscenario.CardViewType.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRecording((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsUploading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelStates((com.huawei.wisescenario.dialog.record.bean.RecordStates) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the two after it react only to whole-object (_all) notifications; any other
     * field id returns false and asks for no rebind.
     */
    public final boolean onChangeViewModelIsRecording(androidx.databinding.ObservableBoolean ViewModelIsRecording, int fieldId) {
        if (fieldId == com.huawei.hiscenario.CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The states bit 0x4 is in both view masks, since a different states object can hold different
     * isRecording and isUploading observables.
     */
    public final boolean onChangeViewModelStates(com.huawei.wisescenario.dialog.record.bean.RecordStates ViewModelStates, int fieldId) {
        if (fieldId == com.huawei.hiscenario.CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsUploading(androidx.databinding.ObservableBoolean ViewModelIsUploading, int fieldId) {
        if (fieldId == com.huawei.hiscenario.CardViewType._all) {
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
            // Taking and clearing the bits under the lock keeps notifications that arrive during
            // binding for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStatesIsRecordingViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelStatesIsRecording = null;
        com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelStatesIsUploading = null;
        int viewModelStatesIsUploadingViewVISIBLEViewINVISIBLE = 0;
        com.huawei.wisescenario.dialog.record.bean.RecordStates viewModelStates = null;
        boolean viewModelStatesIsUploadingValue = false;
        boolean viewModelStatesIsRecordingValue = false;

        // 0x1f covers bits 0 to 4, so states is read on every pass that has any bit set.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.states
                    viewModelStates = viewModel.getStates();
                }
                // Moves the slot-2 listener to the current states object on every pass; a null
                // model or states removes it.
                updateRegistration(2, viewModelStates);


                // 0x1d is full refresh, model, states and isRecording, without the isUploading
                // bit. Example: isUploading.set(true) gives 0x2, skips this block, and only the
                // 0x1e block updates progressBar.
                if ((dirtyFlags & 0x1dL) != 0) {

                        if (viewModelStates != null) {
                            // read viewModel.states.isRecording
                            viewModelStatesIsRecording = viewModelStates.getIsRecording();
                        }
                        // Re-registering keeps the listener on whichever isRecording instance
                        // states now holds; a null instance leaves the value false.
                        updateRegistration(0, viewModelStatesIsRecording);
                        if (viewModelStatesIsRecording != null) {
                            // read viewModel.states.isRecording.get()
                            viewModelStatesIsRecordingValue = viewModelStatesIsRecording.get();
                        }
                        if((dirtyFlags & 0x1dL) != 0) {
                            if(viewModelStatesIsRecordingValue) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                    // INVISIBLE rather than GONE keeps the masks' layout space while not
                    // recording.
                    viewModelStatesIsRecordingViewVISIBLEViewINVISIBLE = ((viewModelStatesIsRecordingValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x1eL) != 0) {

                        if (viewModelStates != null) {
                            // read viewModel.states.isUploading
                            viewModelStatesIsUploading = viewModelStates.getIsUploading();
                        }
                        updateRegistration(1, viewModelStatesIsUploading);
                        if (viewModelStatesIsUploading != null) {
                            // read viewModel.states.isUploading.get()
                            viewModelStatesIsUploadingValue = viewModelStatesIsUploading.get();
                        }
                        if((dirtyFlags & 0x1eL) != 0) {
                            if(viewModelStatesIsUploadingValue) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                    // The progress bar is INVISIBLE when not uploading, keeping its space.
                    viewModelStatesIsUploadingViewVISIBLEViewINVISIBLE = ((viewModelStatesIsUploadingValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1dL) != 0) {

            // Both masks share one visibility, so they always show or hide together.
            this.mask.setVisibility(viewModelStatesIsRecordingViewVISIBLEViewINVISIBLE);
            this.maskBottom.setVisibility(viewModelStatesIsRecordingViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.progressBar.setVisibility(viewModelStatesIsUploadingViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.states.isRecording
        flag 1 (0x2L): viewModel.states.isUploading
        flag 2 (0x4L): viewModel.states
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.states.isUploading
        flag 6 (0x40L): viewModel.states.isUploading
        flag 7 (0x80L): viewModel.states.isRecording
        flag 8 (0x100L): viewModel.states.isRecording
    flag mapping end*/
}
