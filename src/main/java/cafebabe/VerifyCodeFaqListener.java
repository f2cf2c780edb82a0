package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The button of the device add page's "verify code not obtained" dialog: opens the add failure
 * help page for that error (a0001000002), as FaqDialogListener does for the config failure.
 */
public class VerifyCodeFaqListener implements PromptDialogParams.ButtonClickListener {
    private static final String VERIFY_CODE_ERROR = "a0001000002";

    public final HandDeviceAddActivity activity;

    public VerifyCodeFaqListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        HandDeviceAddActivity.openCheckWifiPwd(activity, VERIFY_CODE_ERROR);
    }
}
