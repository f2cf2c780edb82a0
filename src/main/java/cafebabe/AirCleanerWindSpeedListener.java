/*
 * Click handler for a SpecialOfferAirCleanerActivity: it closes that activity's popup, then sends
 * value 1 under "windSpeed" (with "wind") through the activity's static sendSingleValue.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * 风速点击监听，关闭弹窗并下发风速
 */
public class AirCleanerWindSpeedListener implements View.OnClickListener {
    public final SpecialOfferAirCleanerActivity mActivity;

    public AirCleanerWindSpeedListener(SpecialOfferAirCleanerActivity specialOfferAirCleanerActivity) {
        this.mActivity = specialOfferAirCleanerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Dismissal comes first, so the popup is closed even if sending then throws.
        this.mActivity.popupWindow.dismiss();
        SpecialOfferAirCleanerActivity.sendSingleValue(this.mActivity, "windSpeed", 1, "wind");
    }
}
