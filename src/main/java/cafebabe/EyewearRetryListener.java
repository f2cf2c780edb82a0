package cafebabe;

import android.content.DialogInterface;

import com.huawei.perrier.ota.base.event.Event;
import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;

/**
 * Retry of the connect-timeout dialog of the eyewear page: closes the dialog and asks for a manual
 * reconnect (event 8, which resets the attempt count).
 */
public class EyewearRetryListener implements DialogInterface.OnClickListener {
    public final EyewearMainActivity activity;

    public EyewearRetryListener(EyewearMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppUtils.sendEvent(new Event(8, true));
    }
}
