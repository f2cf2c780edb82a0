/*
 * Sets the left or right slide label on a device setting screen after a request succeeds. The
 * label text is taken from the activity's slideOptions, chosen by the stored index and view type.
 */
package cafebabe;

import android.widget.TextView;

import com.huawei.perrier.ota.fiji.activity.DeviceSettingActivity;

/**
 * SetTextTask
 */
public class DeviceSettingTextUpdater implements RequestCallback2 {
    public final DeviceSettingActivity activity;

    public final int index;

    public final int viewType;

    public DeviceSettingTextUpdater(DeviceSettingActivity activity, int childIndex, int slideViewType) {
        this.activity = activity;
        index = childIndex;
        viewType = slideViewType;
    }

    @Override
    public void onSuccess(final Object object) {
        // TextView updates must run on the UI thread, so the work is posted there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity.slideOptions == null) {
                    return;
                }

                // Index 0 or 1 selects slideOptions[0] or [1] directly, and index 255 selects
                // slideOptions[2]. Any other index leaves both labels unchanged. viewType 1
                // targets the left text, 2 targets the right text, and any other value changes
                // nothing.
                if (index != 0 && index != 1) {
                    if (index == 255) {
                        if (viewType == 1) {
                            activity.slideLeftText.setText(activity.slideOptions[2]);
                        } else if (viewType == 2) {
                            activity.slideRightText.setText(activity.slideOptions[2]);
                        }
                    }
                    return;
                }

                if (viewType == 1) {
                    activity.slideLeftText.setText(activity.slideOptions[index]);
                } else if (viewType == 2) {
                    activity.slideRightText.setText(activity.slideOptions[index]);
                }
            }
        });
    }

    @Override
    public void onFailure(int state) {
    }
}
