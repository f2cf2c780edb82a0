/*
 * Holds public references to the layout's views plus the bound RecordViewModel. A concrete
 * subclass maps the views out of the inflated layout, passes them to this constructor and
 * implements setViewModel.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwprogressbar.widget.HwProgressBar;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

public abstract class ItemRecordBottomBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout constrainNoResult;
    @NonNull
    public final LinearLayout currentUseLayout;
    @NonNull
    public final HwRecyclerView hwrecyclerView;
    @NonNull
    public final HwRecyclerView hwrecyclerViewUse;
    @NonNull
    public final View mask;
    @NonNull
    public final View maskBottom;
    @NonNull
    public final HwProgressBar progressBar;
    // variables
    @Bindable
    public RecordViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass watches; the superclass sizes its
     * listener slots from it.
     */
    public ItemRecordBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constrainNoResult
        , LinearLayout currentUseLayout
        , HwRecyclerView hwrecyclerView
        , HwRecyclerView hwrecyclerViewUse
        , HwTextView hwsubheaderTitle
        , ImageButton image
        , View mask
        , View maskBottom
        , HwProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constrainNoResult = constrainNoResult;
        this.currentUseLayout = currentUseLayout;
        this.hwrecyclerView = hwrecyclerView;
        this.hwrecyclerViewUse = hwrecyclerViewUse;
        this.mask = mask;
        this.maskBottom = maskBottom;
        this.progressBar = progressBar;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted
     * and resets the views to their defaults.
     */
    public abstract void setViewModel(@Nullable RecordViewModel ViewModel);
}
