package cafebabe;

import android.view.View;

import com.huawei.smarthome.mine.thirdparty.ui.activity.ThirdAccountBindActivity;

/**
 * Cancel of the bind notice: closes the notice; the page stays as it was.
 */
public class BindNoticeCancelListener implements View.OnClickListener {
    public final ThirdAccountBindActivity activity;

    public BindNoticeCancelListener(ThirdAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BindNoticeDialog bindDialog = this.activity.mBindDialog;
        if (bindDialog != null && bindDialog.dialog != null) {
            bindDialog.dialog.dismiss();
        }
    }
}
