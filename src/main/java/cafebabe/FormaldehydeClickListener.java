package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * The strong formaldehyde removal mode of the air cleaner page: sends mode 2 (the mode index of resolveModeIndex).
 */
public class FormaldehydeClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public FormaldehydeClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpecialOfferAirCleanerActivity.sendModeCommand(activity, 2);
    }
}
