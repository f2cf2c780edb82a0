package cafebabe;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;

/**
 * Before a prompt dialog's only message is first drawn: a message of one line is centred, a
 * longer one keeps its start alignment.
 */
public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final TextView messageView;

    /**
     * The dialog argument is accepted but not kept.
     */
    public PreDrawListener(PromptDialogFragment dialog, TextView messageView) {
        this.messageView = messageView;
    }

    @Override
    public boolean onPreDraw() {
        messageView.getViewTreeObserver().removeOnPreDrawListener(this);
        if (messageView.getLineCount() == 1) {
            messageView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        return true;
    }
}
