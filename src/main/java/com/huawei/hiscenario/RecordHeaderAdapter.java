/*
 * Card provider for the header row of the record list, drawn with view type 0 from the record
 * header layout through data binding. A binding is attached when the holder is created and read
 * back in convert, where the record is set on it and bound at once.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.ItemDialogRecordHeaderBinding;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;

public class RecordHeaderAdapter extends CardItemProvider<RecordBean> {
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_record_header;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object item) {
        RecordBean recordBean = (RecordBean) item;
        ItemDialogRecordHeaderBinding itemDialogRecordHeaderBinding = (ItemDialogRecordHeaderBinding) baseViewHolder.getBinding();
        // A holder with no binding attached is left unchanged.
        if (itemDialogRecordHeaderBinding != null) {
            itemDialogRecordHeaderBinding.setRecord(recordBean);
            // Pending bindings run now instead of on the next frame, so a recycled row shows the
            // new record before it is drawn.
            itemDialogRecordHeaderBinding.executePendingBindings();
        }
    }
}
