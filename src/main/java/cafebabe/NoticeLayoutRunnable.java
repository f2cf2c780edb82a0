package cafebabe;

import android.view.ViewGroup;

/**
 * Run once the bind notice is laid out (and again when the window changes): keeps the notice
 * text at most half the window high, so the dialog's buttons stay on screen.
 */
public class NoticeLayoutRunnable implements Runnable {
    private final BindNoticeDialog dialog;

    public NoticeLayoutRunnable(BindNoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (dialog == null || dialog.noticeLayout == null || dialog.context == null) {
            return;
        }
        int maxHeight = dialog.context.getResources().getDisplayMetrics().heightPixels / 2;
        ViewGroup.LayoutParams params = dialog.noticeLayout.getLayoutParams();
        if (params == null) {
            return;
        }
        int height = dialog.noticeLayout.getHeight() >= maxHeight ? maxHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        if (params.height != height) {
            params.height = height;
            dialog.noticeLayout.setLayoutParams(params);
        }
    }
}
