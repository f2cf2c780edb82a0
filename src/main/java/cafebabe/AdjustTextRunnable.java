package cafebabe;

import android.view.Gravity;
import android.widget.TextView;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * Runs once the dialog's main message is laid out: a message on one line is centred, a longer
 * one starts at the text edge, unless the builder set a gravity of its own.
 */
public class AdjustTextRunnable implements Runnable {
    private final CustomDialog.Builder builder;

    private final TextView messageView;

    public AdjustTextRunnable(CustomDialog.Builder builder, TextView messageView) {
        this.builder = builder;
        this.messageView = messageView;
    }

    @Override
    public void run() {
        if (messageView == null || builder.messageGravity != 0) {
            return;
        }
        messageView.setGravity(messageView.getLineCount() > 1 ? Gravity.START | Gravity.CENTER_VERTICAL
            : Gravity.CENTER);
    }
}
