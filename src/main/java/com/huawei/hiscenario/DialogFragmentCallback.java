/*
 * Base DialogCallback for DialogFragment dialogs. Its default confirm and cancel only dismiss the
 * fragment passed in, and subclasses override the forms that take the fragment.
 */
package com.huawei.hiscenario;

import androidx.fragment.app.DialogFragment;

public class DialogFragmentCallback<T extends DialogFragment> implements DialogCallback<T> {
    /**
     * The no-argument forms are final and throw, so only the forms that take the fragment can be
     * used.
     */
    @Override
    final public void onConfirm() {
        throw new UnsupportedOperationException("Forbid to call onConfirm()");
    }

    @Override
    public void onConfirm(T dialogFragment) {
        dialogFragment.dismiss();
    }

    @Override
    final public void onCancel() {
        throw new UnsupportedOperationException("Forbid to call onCancel()");
    }

    @Override
    public void onCancel(T dialogFragment) {
        dialogFragment.dismiss();
    }
}
