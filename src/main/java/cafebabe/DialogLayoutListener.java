package cafebabe;

import android.view.ViewTreeObserver;

/**
 * Starts the group dialog's enter animation once its animated layout has been laid out, so the
 * animation works on the real size. It runs once.
 */
public class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SubDialog dialog;

    public DialogLayoutListener(SubDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onGlobalLayout() {
        if (dialog.animLayout != null) {
            dialog.animLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
        dialog.startAnimation(0);
    }
}
