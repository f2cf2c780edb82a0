package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * "Help center" of the config failure dialog of special products: opens the add failure help
 * page for the error of this add.
 */
public class FaqDialogListener implements PromptDialogParams.ButtonClickListener {
    public final HandDeviceAddActivity activity;

    public FaqDialogListener(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(View view) {
        HandDeviceAddActivity.openCheckWifiPwd(activity, AddDeviceEventData.getInstance().errorCode);
    }
}
