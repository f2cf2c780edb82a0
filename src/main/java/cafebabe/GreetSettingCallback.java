package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.activity.IntellectGreetActivity;
import com.huawei.perrier.ota.spp.client.function.SPPClientManager;

/**
 * Answer of the earphones to the greeting query: 1 is greeting on, any other value off. The switch
 * and the stored value of the connected earphones follow it, and the language card, hidden until the
 * device answers, is shown.
 */
public class GreetSettingCallback implements RequestCallback2 {
    public final IntellectGreetActivity activity;

    public GreetSettingCallback(IntellectGreetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        if (!(data instanceof Integer)) {
            return;
        }
        final boolean isEnabled = (Integer) data == 1;
        String address = SPPClientManager.getInstance().getConnectedAddress();
        if (address != null) {
            AppUtils.setGreetEnabled(address, isEnabled);
        }
        activity.runOnUiThread(() -> {
            activity.respectEnabled = isEnabled;
            activity.respectSwitch.setChecked(isEnabled);
            activity.languageTitle.setVisibility(View.VISIBLE);
            activity.languageCard.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onFailure(int reason) {
        ShortNameLogger.info(activity.logTag, "getGreetSetting failed " + reason);
    }
}
