package cafebabe;

import android.view.View;

import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceSwitchWlanLoadingActivity;

/**
 * Listener of the dialog button on the WLAN switch loading page
 */
public class WlanLoadingClickListener implements PromptDialogParams.ButtonClickListener {
    public final AddDeviceSwitchWlanLoadingActivity activity;

    /**
     * constructor method
     *
     * @param activity AddDeviceSwitchWlanLoadingActivity
     */
    public WlanLoadingClickListener(AddDeviceSwitchWlanLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        // The extra exit handling runs only outside the global region; the activity is finished in
        // both cases.
        if (!CustCommUtil.isGlobalRegion()) {
            AddDeviceSwitchWlanLoadingActivity.handleExit(activity);
        }
        activity.finish();
    }
}
