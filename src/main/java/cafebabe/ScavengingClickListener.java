package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * The fume scavenging mode of the air cleaner page: sends mode 1 (the mode index of resolveModeIndex).
 */
public class ScavengingClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public ScavengingClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpecialOfferAirCleanerActivity.sendModeCommand(activity, 1);
    }
}
