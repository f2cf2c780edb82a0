/*
 * Holds public references to the layout's views plus the bound RecordViewModel. A concrete
 * subclass supplies the views from the inflated layout and implements setViewModel.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

public abstract class ItemRecordRookieBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final ImageButton recordButton;
    @NonNull
    public final LinearLayout rookieLayout;
    @NonNull
    public final HwTextView timeText;
    @NonNull
    public final HwTextView pauseText;
    // variables
    @Bindable
    public RecordViewModel mViewModel;

    /**
     * The view parameters must come in the order the subclass passes them; tvReturnRookie is
     * stored as pauseText, which the subclass relabels as pause or continue.
     */
    public ItemRecordRookieBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton pauseButton
        , ImageButton recordButton
        , LinearLayout rookieLayout
        , HwTextView timeText
        , HwTextView tvRecordHintRookie
        , HwTextView tvReturnRookie
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseButton = pauseButton;
        this.recordButton = recordButton;
        this.rookieLayout = rookieLayout;
        this.timeText = timeText;
        this.pauseText = tvReturnRookie;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable RecordViewModel ViewModel);
}
