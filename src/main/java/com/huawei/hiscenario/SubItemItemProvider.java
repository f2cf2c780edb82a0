/*
 * Gives the record list adapter the view type and layout of record rows and fills each row through
 * data binding. The binding is attached once when the holder is created, and convert then puts the
 * row's RecordBean on it.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cafebabe.CardItemProvider;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.core.databinding.ItemDialogRecordItemBinding;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;

/**
 * Provider for the record rows of the record list (view type 1), drawn through their binding.
 */
public class SubItemItemProvider extends CardItemProvider<RecordBean> {
    @Override
    public int getItemViewType() {
        return RecordBean.ITEM_SUB_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dialog_record_item;
    }

    @Override
    public void onViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int i) {
        // Attaching the binding here lets convert read it back from the holder; convert skips a
        // row whose holder has no binding.
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, Object obj) {
        ItemDialogRecordItemBinding binding = (ItemDialogRecordItemBinding) baseViewHolder.getBinding();
        if (binding != null) {
            binding.setRecord((RecordBean) obj);
            // Applies the record at once instead of on the next frame, so a recycled row never
            // briefly shows its previous record.
            binding.executePendingBindings();
        }
    }
}
