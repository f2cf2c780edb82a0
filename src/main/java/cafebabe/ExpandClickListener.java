package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * "More" bar of the air cleaner page: opens the hidden settings area.
 */
public class ExpandClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public ExpandClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showExpandedArea();
    }
}
