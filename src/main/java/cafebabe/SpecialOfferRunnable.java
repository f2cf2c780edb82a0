/*
 * Shows the held text as a toast through the static SpecialOfferAirCleanerActivity.showToast when
 * run; the activity and text are both fixed at construction.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.purifier.SpecialOfferAirCleanerActivity;

/**
 * Runnable that forwards the given text to the activity.
 */
public class SpecialOfferRunnable implements Runnable {
    public final SpecialOfferAirCleanerActivity activity;
    public final String text;

    public SpecialOfferRunnable(SpecialOfferAirCleanerActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        SpecialOfferAirCleanerActivity.showToast(activity, text);
    }
}
