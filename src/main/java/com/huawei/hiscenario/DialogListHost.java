/*
 * Exposes the list adapter, divider decoration, recycler view and adapter list that
 * SmartHomeDlgController reads to fill, decorate and observe a host's dialog list.
 */
package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ui.adapter.BackFillDividerItemDecor;
import com.huawei.uikit.hwrecyclerview.widget.HwRecyclerView;
import com.huawei.wisescenario.adapter.DialogListAdapter;

import java.util.List;

public interface DialogListHost {
    DialogListAdapter getListAdapter();
    BackFillDividerItemDecor getDividerDecor();
    HwRecyclerView getRecyclerView();
    List<RecyclerView.Adapter> getAdapters();
    void setFromActivity(boolean b);
}
