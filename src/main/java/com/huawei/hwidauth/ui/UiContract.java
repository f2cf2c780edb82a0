/*
 * Groups the UI contract: an abstract view base built on BaseUi, and a listener for state,
 * enabling, confirm, cancel and messages.
 */
package com.huawei.hwidauth.ui;

public interface UiContract {

    public abstract class BaseUiView extends BaseUi {
    }

    public interface UiListener {
        int getState();

        void onCancel();

        void onConfirm();

        void setEnabled(boolean enabled);

        void setState(int state);

        void showError(String error);

        void showMessage(String message);
    }
}
