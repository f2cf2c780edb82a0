package com.huawei.hiscenario;

/**
 * Each callback has one form without the dialog and one form that receives it, typed as T.
 */
public interface DialogCallback<T> {
    void onConfirm();
    void onConfirm(T dialogFragment);
    void onCancel();
    void onCancel(T dialogFragment);
}
