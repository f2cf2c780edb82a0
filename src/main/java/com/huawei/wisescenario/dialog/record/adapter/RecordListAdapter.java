/*
 * Backs a list of RecordBean rows that mixes two row kinds, registering two item providers and
 * letting each row's own itemType decide which provider binds it.
 */
package com.huawei.wisescenario.dialog.record.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.RecordHeaderAdapter;
import com.huawei.hiscenario.SubItemItemProvider;
import com.huawei.wisescenario.dialog.record.bean.RecordBean;

import java.util.List;

/**
 * RecordListAdapter
 */
public class RecordListAdapter extends BaseProviderMultiAdapter<RecordBean> {
    public RecordListAdapter(List<RecordBean> data) {
        super(data);

        //RecordBean part
        addItemProvider(new RecordHeaderAdapter());
        addItemProvider(new SubItemItemProvider());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RecordBean item) {
        // Only delegates; the base adapter passes binding on to the provider matched by this row's
        // type.
        super.convert(helper, item);
    }

    @Override
    public int getItemType(@NonNull List<? extends RecordBean> data, int position) {
        // The type is read from the bean itself, so it has to be one of the types the registered
        // providers handle.
        return data.get(position).getItemType();
    }
}
