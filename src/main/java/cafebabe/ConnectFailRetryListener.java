package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.fiji.activity.FijiMainActivity;

/**
 * Retry of the connect-failed dialog of the earphone page: closes the dialog and asks for a manual
 * reconnect (event 8, which resets the attempt count).
 */
public class ConnectFailRetryListener implements DialogInterface.OnClickListener {
    public final FijiMainActivity activity;

    public ConnectFailRetryListener(FijiMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.sendEvent(new Event(8, true));
    }
}
