package cafebabe;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps touches off the page layer while the group dialog is open in front of it.
 */
public class DepthTouchListener implements View.OnTouchListener {
    public final SubDialogController controller;

    public DepthTouchListener(SubDialogController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        SubDialog dialog = controller.subDialog;
        return dialog != null && dialog.isShowing();
    }
}
