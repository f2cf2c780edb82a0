/*
 * Dismisses the activity's popup window, then sends the value 2 for "windSpeed" through the
 * activity's static sendSingleValue, with "wind" as the last argument.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * 风速设置监听类
 *
 */
public class WindSpeedClickListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity activity;

    public WindSpeedClickListener(SpecialOfferAirCleanerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.popupWindow.dismiss();
        SpecialOfferAirCleanerActivity.sendSingleValue(this.activity, "windSpeed", 2, "wind");
    }

}
