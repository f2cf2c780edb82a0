package cafebabe;

import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.huawei.smarthome.common.ui.dialog.BaseDialogFragment;

/**
 * Watches the title of a base dialog: a title on one line is centred, a longer one starts at the
 * start edge.
 */
public class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final BaseDialogFragment fragment;

    public TitleGlobalLayoutListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        TextView titleView = fragment.titleView;
        if (titleView == null) {
            return;
        }
        int gravity = titleView.getLineCount() > 1 ? Gravity.START | Gravity.CENTER_VERTICAL : Gravity.CENTER;
        if (titleView.getGravity() != gravity) {
            titleView.setGravity(gravity);
        }
    }
}
