/*
 * Handles the air purifier page's fourth wind-speed choice by closing the speed popup, then
 * sending speed 4.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * Air purifier wind-speed option 4: closes the popup and sends the speed.
 */
public class FourSpeedClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public FourSpeedClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The popup closes before the command goes out.
        this.activity.popupWindow.dismiss();
        // Passes the page, the key "windSpeed" and the value 4 to the page's static send helper.
        SpecialOfferAirCleanerActivity.sendSingleValue(this.activity, "windSpeed", 4, "wind");
    }
}
