/*
 * Binds a RecordViewModel's RecordStates to one recording row: the play and save buttons, the seek
 * bar, the name, date and time texts, and whether the whole layout is shown. Setters and
 * observable change callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits in one step, then re-reads and re-applies only
 * the views whose masks they hit. Each observed object (isRecording, isRookie, selectedBean,
 * recordTime, states) is registered under a fixed local field id from 0 to 4, and onFieldChange
 * maps that id back to its handler. Bits 0x800 (full refresh), 0x20 (new view model) and 0x10
 * (states) are part of every mask, so any of them refreshes every view.
 */
package com.huawei.hiscenario.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.huawei.hiscenario.CardViewType;
import com.huawei.hiscenario.ScenarioUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.RecordSeekBar;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;
import com.huawei.wisescenario.dialog.record.bean.RecordStates;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

public class ItemRecordVeteranBindingImpl extends ItemRecordVeteranBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x800.
     */
    public long mDirtyFlags = -1;

    public ItemRecordVeteranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped. Their index order is 0 root layout, 1 nameText, 2 dateText, 3
        // seekBar, 4 timeText, 5 playButton, 6 saveButton, and the private constructor relies on
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRecordVeteranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable field ids, matching cases 0 to 4 in onFieldChange
        // and the updateRegistration ids in executeBindings.
        super(bindingComponent, root, 5,
                (ImageButton) bindings[5],
                (ImageButton) bindings[6],
                (LinearLayout) bindings[0],
                (RecordSeekBar) bindings[3],
                (HwTextView) bindings[1],
                (HwTextView) bindings[2],
                (HwTextView) bindings[4]);
        // Clears each bound view's tag; setRootTag then attaches this binding to the root so it
        // can be looked up from that view.
        this.playButton.setTag(null);
        this.saveButton.setTag(null);
        this.veteranLayout.setTag(null);
        this.seekBar.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass applies every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment rather than OR is enough here, because 0x800 is in every mask and
            // alone forces every view to update.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the 0x800 refresh bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable id is accepted; any other id returns false so the caller knows it
        // was not handled.
        if (CardViewType.vm == variableId) {
            setViewModel((com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel ViewModel) {
        // The field is assigned before the 0x20 bit is set, so the next executeBindings reads the
        // new model and re-registers all of its observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(CardViewType.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the updateRegistration calls: 0 isRecording, 1 isRookie, 2
        // selectedBean, 3 recordTime, 4 states. An unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsRecording((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsRookie((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelectedBean((com.huawei.wisescenario.dialog.record.bean.RecordBean) object, fieldId);
            case 3 :
                return onChangeRecordTime((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeStates((com.huawei.wisescenario.dialog.record.bean.RecordStates) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIsRecording(androidx.databinding.ObservableBoolean IsRecording, int fieldId) {
        // An ObservableBoolean only reports whole-value changes, so only _all marks bit 0x1; any
        // other field id is ignored.
        if (fieldId == CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsRookie(androidx.databinding.ObservableBoolean IsRookie, int fieldId) {
        if (fieldId == CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-bean change sets 0x4, which every selectedBean mask contains. Single properties set
     * narrower bits: name 0x40, lastModifiedDate 0x80, progress 0x100, time 0x200, playing 0x400.
     * Each of these refreshes only the view that uses it.
     */
    public final boolean onChangeSelectedBean(com.huawei.wisescenario.dialog.record.bean.RecordBean SelectedBean, int fieldId) {
        if (fieldId == CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == CardViewType.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == CardViewType.lastModifiedDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == CardViewType.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == CardViewType.time) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == CardViewType.playing) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecordTime(androidx.databinding.ObservableLong RecordTime, int fieldId) {
        if (fieldId == CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStates(com.huawei.wisescenario.dialog.record.bean.RecordStates States, int fieldId) {
        if (fieldId == CardViewType._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == CardViewType.selectedBean) {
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
        // Copying and clearing under the same lock as the setters means a change that arrives
        // after this point sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRecordingGet = false;
        java.lang.String selectedBeanGetLastModifiedDate = null;
        boolean playing = false;
        boolean isRookieGet = false;
        int isRecordingGetViewVISIBLEViewGONE = 0;
        long selectedBeanProgress = 0;
        long statesRecordTimeGet = 0;
        java.lang.String selectedBeanName = null;
        int isRookieGetViewGONEViewVISIBLE = 0;
        long selectedBeanTime = 0;
        // The view model is read once so the whole pass works from one consistent reference.
        com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel vm = mViewModel;
        int isRecordingGetViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean isRecording = null;
        androidx.databinding.ObservableBoolean isRookie = null;
        com.huawei.wisescenario.dialog.record.bean.RecordBean selectedBean = null;
        com.huawei.wisescenario.dialog.record.bean.RecordStates states = null;
        androidx.databinding.ObservableLong recordTime = null;

        // 0xfff covers every change bit from 0x1 to 0x800; with none set, nothing is read and the
        // apply blocks below are skipped as well.
        if ((dirtyFlags & 0xfffL) != 0) {


                // With no view model, states stays null. Every derived value then keeps its
                // default (false, 0 or null), so the row shows the not-recording, visible,
                // play-icon state.
                if (vm != null) {
                    // read vm.states
                    states = vm.getStates();
                }
            // Registering even a null states detaches the listener from any previous states
            // object.
            updateRegistration(4, states);


            // 0x831 is refresh 0x800, view model 0x20, states 0x10 and isRecording 0x1.
            if ((dirtyFlags & 0x831L) != 0) {

                        if (states != null) {
                            // read states.isRecording
                            isRecording = states.getIsRecording();
                        }
                updateRegistration(0, isRecording);


                        if (isRecording != null) {
                            // read states.isRecording.get()
                            isRecordingGet = isRecording.get();
                        }
                if((dirtyFlags & 0x831L) != 0) {
                    if(isRecordingGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                        // read states.isRecording.get() ? View.VISIBLE : View.GONE
                        isRecordingGetViewVISIBLEViewGONE = ((isRecordingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read states.isRecording.get() ? View.GONE : View.VISIBLE
                        isRecordingGetViewGONEViewVISIBLE = ((isRecordingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0x832 is the same as the isRecording mask, but with the isRookie bit 0x2 in place of
            // 0x1.
            if ((dirtyFlags & 0x832L) != 0) {

                        if (states != null) {
                            // read states.isRookie
                            isRookie = states.getIsRookie();
                        }
                updateRegistration(1, isRookie);


                        if (isRookie != null) {
                            // read states.isRookie.get()
                            isRookieGet = isRookie.get();
                        }
                if((dirtyFlags & 0x832L) != 0) {
                    if(isRookieGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                        // read states.isRookie.get() ? View.GONE : View.VISIBLE
                        isRookieGetViewGONEViewVISIBLE = ((isRookieGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // 0xff4 is any bean-related bit, from 0x4 and 0x40 through 0x400, plus the view model,
            // states and refresh bits.
            if ((dirtyFlags & 0xff4L) != 0) {

                        if (states != null) {
                            // read states.selectedBean
                            selectedBean = states.getSelectedBean();
                        }
                // Registering the bean under id 2 routes its property changes to
                // onChangeSelectedBean.
                updateRegistration(2, selectedBean);

                // Example: the bean reports a playing change, which sets 0x400. 0x400 & 0xc34 is
                // nonzero, so playing is re-read and the play button updated. 0x400 & 0xa34 is 0,
                // so the duration stays untouched.
                if ((dirtyFlags & 0xc34L) != 0) {

                        if (selectedBean != null) {
                            // read states.selectedBean.playing
                            playing = selectedBean.isPlaying();
                        }
                }

                if ((dirtyFlags & 0xa34L) != 0) {

                        if (selectedBean != null) {
                            // read states.selectedBean.time
                            selectedBeanTime = selectedBean.getTime();
                        }
                }

                if ((dirtyFlags & 0x8b4L) != 0) {

                        if (selectedBean != null) {
                            // read states.selectedBean.lastModifiedDate
                            selectedBeanGetLastModifiedDate = selectedBean.getLastModifiedDate();
                        }
                }

                if ((dirtyFlags & 0x934L) != 0) {

                        if (selectedBean != null) {
                            // read states.selectedBean.progress
                            selectedBeanProgress = selectedBean.getProgress();
                        }
                }

                if ((dirtyFlags & 0x874L) != 0) {

                        if (selectedBean != null) {
                            // read states.selectedBean.name
                            selectedBeanName = selectedBean.getName();
                        }
                }
            }

            // 0x838 is refresh, view model, states and the recordTime bit 0x8.
            if ((dirtyFlags & 0x838L) != 0) {

                        if (states != null) {
                            // read states.recordTime
                            recordTime = states.getRecordTime();
                        }
                // Observed under id 3, so a new value of the ObservableLong marks 0x8 and only
                // timeText refreshes.
                updateRegistration(3, recordTime);


                        if (recordTime != null) {
                            // read states.recordTime.get()
                            statesRecordTimeGet = recordTime.get();
                        }
            }
        }

        if ((dirtyFlags & 0xc34L) != 0) {
            // With no selected bean, playing stays false and the play icon is shown.
            this.playButton.setBackgroundResource(playing ? R.drawable.hiscenario_ic_pause : R.drawable.hiscenario_ic_play);
        }
        if ((dirtyFlags & 0x831L) != 0) {
            // While recording, the button shows the stop icon, the seek bar is hidden and the time
            // text is shown. Otherwise the button shows the save icon, the seek bar is shown and
            // the time text is hidden.
            this.saveButton.setBackgroundResource(isRecordingGet ? R.drawable.hiscenario_ic_record_stop : R.drawable.hiscenario_ic_record_save);
            this.seekBar.setVisibility(isRecordingGetViewGONEViewVISIBLE);
            this.timeText.setVisibility(isRecordingGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x832L) != 0) {
            // A rookie state hides the whole row layout; the default of false keeps it visible.
            this.veteranLayout.setVisibility(isRookieGetViewGONEViewVISIBLE);
        }
        // The bean's long progress is narrowed to int for the seek bar.
        if ((dirtyFlags & 0x934L) != 0) {

                // read states.selectedBean.progress
                this.seekBar.setPlaybackProgress((int) selectedBeanProgress);
        }
        if ((dirtyFlags & 0xa34L) != 0) {

                // read states.selectedBean.time
                this.seekBar.setDuration(selectedBeanTime);
        }
        if ((dirtyFlags & 0x874L) != 0) {
            // The name is shown after a resource prefix. When the name is null the text is not
            // set, so whatever was shown before stays.
            java.lang.String currentChoice = this.nameText.getContext().getString(R.string.hiscenario_current_choice);
            if(selectedBeanName != null) {
                this.nameText.setText(currentChoice + selectedBeanName);
            }
        }
        if ((dirtyFlags & 0x8b4L) != 0) {
            // The library adapter skips the call when the text is unchanged, and a null date
            // clears the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, selectedBeanGetLastModifiedDate);
        }
        // With no recordTime observable, 0 is passed to the formatter.
        if ((dirtyFlags & 0x838L) != 0) {

                // read states.recordTime.get()
                com.huawei.hiscenario.ScenarioUtils.setUpdateTime(this.timeText, statesRecordTimeGet);
        }
    }
}
