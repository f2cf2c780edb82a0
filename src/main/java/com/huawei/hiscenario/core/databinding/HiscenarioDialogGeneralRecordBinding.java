/*
 * Abstract data-binding base for the general record dialog. It holds two included item bindings,
 * the LinearLayout that frames them and a RecordViewModel that the subclass forwards to both
 * includes.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.wisescenario.dialog.record.viewmodel.RecordViewModel;

public abstract class HiscenarioDialogGeneralRecordBinding extends ViewDataBinding {

    @NonNull
    public final ItemRecordBottomBinding itemRecordBottom;
    @NonNull
    public final ItemRecordRookieBinding itemRecordRookie;
    @NonNull
    public final LinearLayout recordLayout;

    @Bindable
    public RecordViewModel viewModel;
    public HiscenarioDialogGeneralRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemRecordBottomBinding itemRecordBottom, ItemRecordRookieBinding itemRecordRookie, LinearLayout recordLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRecordBottom = itemRecordBottom;
        // Registering each include as a contained binding routes rebind requests from the include
        // to this binding.
        setContainedBinding(this.itemRecordBottom);
        this.itemRecordRookie = itemRecordRookie;
        setContainedBinding(this.itemRecordRookie);
        this.recordLayout = recordLayout;
    }

    /**
     * Implementations set the field, mark it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable RecordViewModel viewModel);


}
