/*
 * Callback that receives the confirm or cancel choice from owner dialogs.
 */
package com.huawei.iotplatform.appcommon.securitycontrol.ui;

public interface DialogOwnerCallback {
    void onCancel();

    void onConfirm();
}
