/*
 * Binds the shared action-setting dialog to a new ActionPresenter and adds no behaviour of its
 * own.
 */
package com.huawei.wisescenario.dialog.smarthome;

import com.huawei.hiscenario.ActionPresenter;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

public class AddActionDialog extends AddActionDialogBase<ActionPresenter> {
    public AddActionDialog(DialogParams bundle) {
        super(bundle, new ActionPresenter());
    }
}
