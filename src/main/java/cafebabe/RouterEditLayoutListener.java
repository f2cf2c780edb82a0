package cafebabe;

import android.text.Editable;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.huawei.smarthome.local.feedback.ui.FeedbackActivity;

/**
 * One-shot layout listener of the feedback page's router model box: after the box is laid out
 * again (shown, or the screen changed) the cursor is put at the end of the typed model so it stays
 * in view, and the listener removes itself.
 */
public class RouterEditLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final FeedbackActivity activity;

    public RouterEditLayoutListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        EditText routerEdit = activity.routerEdit;
        if (routerEdit == null) {
            return;
        }
        routerEdit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Editable text = routerEdit.getText();
        if (text != null) {
            routerEdit.setSelection(text.length());
        }
    }
}
