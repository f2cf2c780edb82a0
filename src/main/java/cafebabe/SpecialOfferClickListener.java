/*
 * Opens the filter information of the special-offer air cleaner activity given at construction
 * when the view is clicked. It does so only while that activity reports it has focus; otherwise
 * the click does nothing.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

public class SpecialOfferClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public SpecialOfferClickListener(SpecialOfferAirCleanerActivity specialOfferAirCleanerActivity) {
        this.activity = specialOfferAirCleanerActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.isCurrentActivityHasFocus()) {
            SpecialOfferAirCleanerActivity.openFilterInfo(this.activity);
        }
    }
}
