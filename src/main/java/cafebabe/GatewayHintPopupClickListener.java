/*
 * Closes the security gateway page's hint bubble when the view this listener is set on is clicked.
 */
package cafebabe;

import android.view.View;
import android.widget.PopupWindow;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.DeviceHomeActivity;

/**
 * A tap on the security gateway page's hint bubble closes it.
 */
public class GatewayHintPopupClickListener implements View.OnClickListener {
    public final DeviceHomeActivity activity;
    public final PopupWindow popupWindow;

    public GatewayHintPopupClickListener(DeviceHomeActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // The bubble may be absent or already closed, so only a showing window is dismissed, and a
        // second tap does nothing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
