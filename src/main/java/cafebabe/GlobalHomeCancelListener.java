/*
 * When the user presses a prompt dialog's cancel button, logs the click under the fragment's log
 * tag and restarts device scanning on the given home fragment.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.commoversea.ui.fragment.GlobalHomeFragment;

public class GlobalHomeCancelListener implements PromptDialogParams.CancelListener {
    public final GlobalHomeFragment fragment;

    public GlobalHomeCancelListener(GlobalHomeFragment globalHomeFragment) {
        this.fragment = globalHomeFragment;
    }

    @Override
    public void onCancelButtonClick(View view) {
        AppLogger.info(true, GlobalHomeFragment.logTag, "onCancelBtnClick");
        this.fragment.startScanDevice();
    }
}
