/*
 * Abstract binding for a record header row that exposes the name label and a bindable RecordBean.
 * The subclass implements setRecord to observe the record and refresh the label.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;

public abstract class ItemDialogRecordHeaderBinding extends ViewDataBinding {

    @Bindable
    public RecordBean mRecord;

    @NonNull
    public final HwTextView nameText;

    public ItemDialogRecordHeaderBinding(Object doeBindingComponent, View targetView, int i, HwTextView doeHwTextView) {
        super(doeBindingComponent, targetView, i);
        this.nameText = doeHwTextView;
    }

    public abstract void setRecord(@Nullable RecordBean doeRecordBean);
}
