package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * The air volume (CAV) tile: opens the history page at its first chart, the air volume.
 */
public class CavClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public CavClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpecialOfferAirCleanerActivity.openHistory(activity, false);
    }
}
