/*
 * Forwards each click to the page's onNextButtonClick; the clicked view is not read.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;

/**
 * The next-step button of the bridge sub-device add page.
 */
public class NextButtonListener implements View.OnClickListener {
    /**
     * The page keeps no null check before use, so a null page here makes each click throw.
     */
    public final AddDeviceBridgeSubclassActivity activity;

    public NextButtonListener(AddDeviceBridgeSubclassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onNextButtonClick();
    }
}
