/*
 * Handles a tap on a wind option of the special offer air cleaner screen: it closes the popup,
 * then sends the value 3 for "windSpeed" with the "wind" tag through the activity's
 * sendSingleValue. The popup is dismissed before the value is sent.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * 点击风量按钮
 *
 */
public class SpecialOfferWindClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity mSpecialOfferAirCleanerActivity;

    public SpecialOfferWindClickListener(SpecialOfferAirCleanerActivity specialOfferAirCleanerActivity) {
        this.mSpecialOfferAirCleanerActivity = specialOfferAirCleanerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.mSpecialOfferAirCleanerActivity.popupWindow.dismiss();
        SpecialOfferAirCleanerActivity.sendSingleValue(this.mSpecialOfferAirCleanerActivity, "windSpeed", 3, "wind");
    }
}
