/*
 * Abstract binding for a record list item. It holds a selection radio button, title and name
 * labels, an icon, a divider and a round progress bar, plus the bindable RecordBean that a
 * subclass binds through setRecord.
 */
package com.huawei.hiscenario.core.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.hwtextview.widget.HwTextView;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;
import com.huawei.wisescenario.dialog.record.view.RoundProgressBar;

public abstract class ItemDialogRecordItemBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final HwImageView iconImage;

    @NonNull
    public final HwTextView nameText;

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final RadioButton selectButton;

    @NonNull
    public final HwTextView titleText;

    @Bindable
    public RecordBean mRecord;

    /**
     * The RelativeLayout argument is accepted but not stored. The other six views go into the
     * matching final fields, and the int is passed on to ViewDataBinding.
     */
    public ItemDialogRecordItemBinding(Object doeBindingComponent, View targetView, int i, RadioButton doeRadioButton, HwTextView doeHwTextView, HwTextView doeHwTextView2, HwImageView doeHwImageView, View doeView, RoundProgressBar doeRoundProgressBar, RelativeLayout doeRelativeLayout) {
        super(doeBindingComponent, targetView, i);
        this.selectButton = doeRadioButton;
        this.titleText = doeHwTextView;
        this.nameText = doeHwTextView2;
        this.iconImage = doeHwImageView;
        this.divider = doeView;
        this.progressBar = doeRoundProgressBar;
    }

    /**
     * The record is nullable, so an implementation has to handle an absent record.
     */
    public abstract void setRecord(@Nullable RecordBean doeRecordBean);
}
