package com.huawei.hiscenario;

import android.database.DataSetObserver;

import com.huawei.wisescenario.dialog.LocalAppDialog;

/**
 * Keeps the select-all label of the local app dialog in step with the selection.
 */
public class AppListDataObserver extends DataSetObserver {
    public final LocalAppDialog dialog;

    public AppListDataObserver(LocalAppDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        SelectAllClickListener.setSelectAllText(LocalAppDialog.getSelectAllView(dialog),
            SelectAllClickListener.isAllSelected(LocalAppDialog.getAdapter(dialog)));
    }
}
