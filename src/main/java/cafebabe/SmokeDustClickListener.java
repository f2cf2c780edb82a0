package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * The smoke and dust mode of the air cleaner page: sends mode 0 (the mode index of resolveModeIndex).
 */
public class SmokeDustClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public SmokeDustClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpecialOfferAirCleanerActivity.sendModeCommand(activity, 0);
    }
}
