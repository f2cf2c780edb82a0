package com.huawei.hiscenario;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hiscenario.ui.adapter.CustomDividerItemDecoration;
import com.huawei.wisescenario.fragment.create.systemcapability.adapter.SystemCapabilityItemDecoration;
import com.huawei.wisescenario.fragment.create.systemcapability.dialog.DoorLockCustomDialog;

/**
 * Keeps the dividers of the door lock dialog's list in step with its items: when the adapter's
 * data changes, the item decoration gets the dialog's current item list and the decorations are
 * drawn again.
 */
public class AdapterObserver extends RecyclerView.AdapterDataObserver {
    public final DoorLockCustomDialog dialog;

    public final SystemCapabilityItemDecoration dividerDecoration;

    public final CustomDividerItemDecoration customDividerDecoration;

    public AdapterObserver(DoorLockCustomDialog dialog, SystemCapabilityItemDecoration dividerDecoration,
        CustomDividerItemDecoration customDividerDecoration) {
        this.dialog = dialog;
        this.dividerDecoration = dividerDecoration;
        this.customDividerDecoration = customDividerDecoration;
    }

    @Override
    public void onChanged() {
        dividerDecoration.setDataList(DoorLockCustomDialog.getItemList(dialog));
        DoorLockCustomDialog.getRecyclerView(dialog).invalidate();
    }
}
