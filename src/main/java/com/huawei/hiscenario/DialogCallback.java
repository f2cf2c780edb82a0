package com.huawei.hiscenario;

/**
 * Each callback has one form without the dialog and one form that receives it, typed as T. The
 * dialogs call the form that receives them; by default it passes on to the form without.
 */
public interface DialogCallback<T> {
    void onConfirm();

    default void onConfirm(T dialogFragment) {
        onConfirm();
    }

    void onCancel();

    default void onCancel(T dialogFragment) {
        onCancel();
    }
}
