/*
 * Click listener that opens the air cleaner's filter information only while the activity has
 * focus; a click without focus does nothing.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

public class SpecialOfferAirCleanerClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public SpecialOfferAirCleanerClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.isCurrentActivityHasFocus()) {
            return;
        }
        SpecialOfferAirCleanerActivity.openFilterInfo(activity);
    }
}
