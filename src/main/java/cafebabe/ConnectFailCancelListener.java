package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.fiji.activity.FijiMainActivity;

/**
 * Cancel of the connect-failed dialog of the earphone page: only closes the dialog (the page stays
 * unconnected).
 */
public class ConnectFailCancelListener implements DialogInterface.OnClickListener {
    public final FijiMainActivity activity;

    public ConnectFailCancelListener(FijiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
