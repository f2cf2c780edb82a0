/*
 * Reacts when a bottom-sheet dialog of the scene creation screen closes. It clears the static
 * flags BubbleDialogController.dialogShowing and BubbleTextView.clickFlag, then queues a refresh
 * of the scene fragment's data on that fragment's handler.
 */
package com.huawei.hiscenario;

import androidx.fragment.app.Fragment;

import com.huawei.hiscenario.ui.view.BubbleTextView;
import com.huawei.wisescenario.dialog.BaseBottomSheetDialogFragment;
import com.huawei.wisescenario.fragment.create.SceneCreateFragment;

/**
 * Refreshes the scene list when a fragment closes.
 */
public class FragmentCallbackAdapter implements FragmentListener {
    public final SceneCreateFragment sceneFragment;

    public FragmentCallbackAdapter(SceneCreateFragment sceneFragment) {
        this.sceneFragment = sceneFragment;
    }

    @Override
    public void onDialogShown(BaseBottomSheetDialogFragment dialog) {}

    @Override
    public void onDialogDismissed(Fragment fragment) {
        BubbleDialogController.dialogShowing = false;
        BubbleTextView.clickFlag = false;
        // Posting defers the refresh until after the dismissal callback returns, and runs it on
        // the handler's thread.
        SceneCreateFragment.getSceneHandler(sceneFragment).post(this::notifyChanged);
    }

    private void notifyChanged() {
        sceneFragment.notifyDataSetChanged();
    }
}
