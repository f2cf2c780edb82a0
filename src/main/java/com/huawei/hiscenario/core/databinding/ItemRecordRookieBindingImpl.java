/*
 * Drives the record, pause and timer widgets from a RecordViewModel's states: isRecording,
 * recordTime and isPausing. As in the bottom binding, the model is not observed. executeBindings
 * reads model.getStates() and registers states (local field 3) and its three observables (0, 1,
 * 2), whose _all notifications each set one dirty bit. Each later pass re-reads the chain and
 * writes only the views whose masks match, with bit 0x10 meaning a new model and 0x20 a full
 * refresh.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;

public class ItemRecordRookieBindingImpl extends ItemRecordRookieBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The one id-only view, held at slot 6 of the 7-slot bindings array.
        sViewsWithIds.put(R.id.tv_record_hint_rookie, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout recordLayout;

    public ItemRecordRookieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 5 come from binding tags: 0 is the root rookieLayout, then timeText,
        // recordButton, recordLayout, pauseButton and pauseText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRecordRookieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields, matching the updateRegistration ids in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[1]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[6]
            , (com.huawei.uikit.hwtextview.widget.HwTextView) bindings[5]
            );
        this.pauseButton.setTag(null);
        this.recordButton.setTag(null);
        this.rookieLayout.setTag(null);
        // recordLayout is not in the base class; only this binding toggles its visibility.
        this.recordLayout = (android.widget.LinearLayout) bindings[3];
        this.recordLayout.setTag(null);
        this.timeText.setTag(null);
        this.pauseText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the full-refresh bit 0x20.
                mDirtyFlags = 0x20L;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new model refreshes every view on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.huawei.hiscenario.CardViewType.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 match the updateRegistration calls in executeBindings; any other id asks for
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRecording((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelRecordTime((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeViewModelIsPausing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelStates((com.huawei.wisescenario.dialog.record.bean.RecordStates) object, fieldId);
        }
        return false;
    }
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
     * A recordTime tick sets 0x2, which only mask 0x3a matches, so just the timer text is
     * rewritten.
     */
    public final boolean onChangeViewModelRecordTime(androidx.databinding.ObservableLong ViewModelRecordTime, int fieldId) {
        if (fieldId == com.huawei.hiscenario.CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The states bit 0x8 is in all three masks, since a new states object brings new observables
     * that must be re-registered.
     */
    public final boolean onChangeViewModelStates(com.huawei.wisescenario.dialog.record.bean.RecordStates ViewModelStates, int fieldId) {
        if (fieldId == com.huawei.hiscenario.CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsPausing(androidx.databinding.ObservableBoolean ViewModelIsPausing, int fieldId) {
        if (fieldId == com.huawei.hiscenario.CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        long viewModelStatesRecordTimeValue = 0;
        com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel viewModel = mViewModel;
        boolean viewModelStatesIsPausingValue = false;
        com.huawei.wisescenario.dialog.record.bean.RecordStates viewModelStates = null;
        androidx.databinding.ObservableBoolean viewModelStatesIsPausing = null;
        boolean viewModelStatesIsRecordingValue = false;
        int viewStatesIsRecordingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableLong viewModelStatesRecordTime = null;
        androidx.databinding.ObservableBoolean viewModelStatesIsRecording = null;

        // 0x3f covers bits 0 to 5, so states is read and re-registered on every pass with any bit
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {
                if (viewModel != null) {
                    // read viewModel.states
                    viewModelStates = viewModel.getStates();
                }
                updateRegistration(3, viewModelStates);


                // 0x39 is full refresh, model, states and isRecording.
                if ((dirtyFlags & 0x39L) != 0) {

                        if (viewModelStates != null) {
                            // read viewModel.states.isRecording
                            viewModelStatesIsRecording = viewModelStates.getIsRecording();
                        }
                        updateRegistration(0, viewModelStatesIsRecording);
                        if (viewModelStatesIsRecording != null) {
                            // read viewModel.states.isRecording.get()
                            viewModelStatesIsRecordingValue = viewModelStatesIsRecording.get();
                        }
                        if((dirtyFlags & 0x39L) != 0) {
                            if(viewModelStatesIsRecordingValue) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                    // GONE removes recordLayout and timeText from the layout while not recording.
                    viewStatesIsRecordingViewVISIBLEViewGONE = ((viewModelStatesIsRecordingValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x3a adds the recordTime bit; a null observable leaves the time at 0.
                if ((dirtyFlags & 0x3aL) != 0) {

                        if (viewModelStates != null) {
                            // read viewModel.states.recordTime
                            viewModelStatesRecordTime = viewModelStates.getRecordTime();
                        }
                        updateRegistration(1, viewModelStatesRecordTime);
                        if (viewModelStatesRecordTime != null) {
                            // read viewModel.states.recordTime.get()
                            viewModelStatesRecordTimeValue = viewModelStatesRecordTime.get();
                        }
                }
                // 0x3c adds the isPausing bit. Example: isPausing.set(true) sets 0x4, so only this
                // block and the matching view block run.
                if ((dirtyFlags & 0x3cL) != 0) {

                        if (viewModelStates != null) {
                            // read viewModel.states.isPausing
                            viewModelStatesIsPausing = viewModelStates.getIsPausing();
                        }
                        updateRegistration(2, viewModelStatesIsPausing);
                        if (viewModelStatesIsPausing != null) {
                            // read viewModel.states.isPausing.get()
                            viewModelStatesIsPausingValue = viewModelStatesIsPausing.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x39L) != 0) {

            // While recording, recordButton shows the stop drawable; otherwise the save drawable.
            this.recordButton.setBackgroundResource(viewModelStatesIsRecordingValue ? R.drawable.hiscenario_ic_record_stop : R.drawable.hiscenario_ic_record_save);
            this.recordLayout.setVisibility(viewStatesIsRecordingViewVISIBLEViewGONE);
            this.timeText.setVisibility(viewStatesIsRecordingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // The raw long value goes to ScenarioUtils.setUpdateTime, which writes timeText.
            ScenarioUtils.setUpdateTime(this.timeText, viewModelStatesRecordTimeValue);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Pausing shows the continue drawable and the hiscenario_continue label; otherwise it
            // shows continue_stop and hiscenario_pause.
            this.pauseButton.setBackgroundResource(viewModelStatesIsPausingValue ? R.drawable.hiscenario_ic_item_continue : R.drawable.hiscenario_ic_item_continue_stop);
            this.pauseText.setText(viewModelStatesIsPausingValue ? R.string.hiscenario_continue : R.string.hiscenario_pause);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.states.isRecording
        flag 1 (0x2L): viewModel.states.recordTime
        flag 2 (0x4L): viewModel.states.isPausing
        flag 3 (0x8L): viewModel.states
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.states.isRecording
        flag 7 (0x80L): viewModel.states.isRecording
    flag mapping end*/
}
