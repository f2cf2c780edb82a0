package cafebabe;

import android.view.View;

import com.huawei.smarthome.homecommon.ui.adapter.IotHostListAdapter;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

/**
 * The positive button of the custom dialog's host list: tells the builder's positive listener
 * which host is checked (as the "which" argument), then closes the dialog.
 */
public class HostItemClickListener implements View.OnClickListener {
    public final CustomDialog.Builder builder;
    public final IotHostListAdapter adapter;

    public HostItemClickListener(CustomDialog.Builder builder, IotHostListAdapter adapter) {
        this.builder = builder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(builder.dialog, adapter.checkedPosition);
        }
        if (builder.autoDismiss && builder.dialog != null) {
            builder.dialog.dismiss();
        }
    }
}
