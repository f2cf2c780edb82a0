/*
 * Request callback that, after a successful request, updates the left or right double-click label
 * on the settings activity with the chosen option text. index picks the option and target picks
 * the side. The update is posted with runOnUiThread, since TextView changes belong on the UI
 * thread.
 */
package cafebabe;

import android.widget.TextView;

import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * Callback that shows the selected double-click option on the settings page.
 */
public class DeviceSettingStatusCallback implements RequestCallback2 {
    public final DeviceSettingActivity activity;
    /**
     * Option code: 0 and 1 index the options array directly, 255 shows options[2], and other
     * values change nothing.
     */
    public final int index;
    /**
     * Side to update: 1 is the left label, 2 the right one, and other values change nothing.
     */
    public final int target;

    public DeviceSettingStatusCallback(DeviceSettingActivity deviceSettingActivity, int index, int target) {
        this.activity = deviceSettingActivity;
        this.index = index;
        this.target = target;
    }

    /**
     * Failures are ignored, so the label keeps its previous text.
     */
    @Override // cafebabe.RequestCallback2
    public void onError(int errorCode) {
    }

    @Override // cafebabe.RequestCallback2
    public void onSuccess(Object result) {
        // The result object is not read; only the constructor values decide the text.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DeviceSettingActivity deviceSettingActivity = DeviceSettingStatusCallback.this.activity;
                String[] options = deviceSettingActivity.options;
                if (options != null) {
                    int optionIndex = DeviceSettingStatusCallback.this.index;
                    if (optionIndex != 0 && optionIndex != 1) {
                        // For 255 the activity's options array needs at least three entries.
                        if (optionIndex == 255) {
                            int doubleClickSide = DeviceSettingStatusCallback.this.target;
                            TextView textView;
                            if (doubleClickSide == 1) {
                                textView = deviceSettingActivity.doubleClickLeftContent;
                            } else if (doubleClickSide == 2) {
                                textView = deviceSettingActivity.doubleClickRightContent;
                            } else {
                                return;
                            }
                            textView.setText(options[2]);
                        }
                    } else {
                        int doubleClickSide = DeviceSettingStatusCallback.this.target;
                        if (doubleClickSide == 1) {
                            deviceSettingActivity.doubleClickLeftContent.setText(deviceSettingActivity.options[DeviceSettingStatusCallback.this.index]);
                        } else if (doubleClickSide == 2) {
                            deviceSettingActivity.doubleClickRightContent.setText(deviceSettingActivity.options[DeviceSettingStatusCallback.this.index]);
                        }
                    }
                }
            }
        });
    }
}
