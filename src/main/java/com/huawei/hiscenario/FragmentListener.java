package com.huawei.hiscenario;

import androidx.fragment.app.Fragment;

import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;

/**
 * Told when a bubble dialog is shown and when a dialog (or the page working for it) ends, so the
 * host can reset its click state and refresh.
 */
public interface FragmentListener {
    /**
     * A bottom sheet dialog was shown.
     *
     * @param dialog the dialog
     */
    void onDialogShown(BaseBottomSheetDialogFragment dialog);

    /**
     * A dialog was dismissed, or its work ended without one (an error, nothing to pick).
     *
     * @param fragment the dialog or the fragment it belonged to
     */
    void onDialogDismissed(Fragment fragment);
}
