package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * The mold-clearing mode tile: asks for mode 3 (the page's fourth mode).
 */
public class ClearMoldyClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public ClearMoldyClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpecialOfferAirCleanerActivity.sendModeCommand(activity, 3);
    }
}
