package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * The particulate weight (CMW) tile: opens the history page scrolled to its last chart, the weight.
 */
public class CmwClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public CmwClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        SpecialOfferAirCleanerActivity.openHistory(activity, true);
    }
}
