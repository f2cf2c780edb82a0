package cafebabe;

import android.widget.TextView;

import com.huawei.perrier.ota.eyewear.activity.DeviceSettingActivity;

/**
 * The glasses' double-click settings: the loading dialog ends and each side shows its function
 * (0 and 1 are options 0 and 1; 255 or a negative value is "no function", option 2).
 */
public class DoubleClickCallback implements RequestCallback2 {
    public final DeviceSettingActivity activity;

    public DoubleClickCallback(DeviceSettingActivity deviceSettingActivity) {
        this.activity = deviceSettingActivity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.runOnUiThread(() -> {
            activity.dismissDialog();
            activity.handler.removeMessages(0);
            if (result instanceof DoubleClickAction) {
                DoubleClickAction action = (DoubleClickAction) result;
                showAction(activity, activity.doubleClickLeftContent, action.leftAction);
                showAction(activity, activity.doubleClickRightContent, action.rightAction);
            }
        });
    }

    @Override
    public void onFailure(int errorCode) {
        Logger.info("DeviceSettingActivity", "getDoubleClickAction failed " + errorCode);
    }

    /**
     * Shows the option of a double-click function code in the text view.
     */
    public static void showAction(DeviceSettingActivity activity, TextView textView, int action) {
        if (activity.options == null || activity.options.length < 3 || textView == null) {
            return;
        }
        if (action == 0 || action == 1) {
            textView.setText(activity.options[action]);
        } else if (action < 0 || action == 255) {
            textView.setText(activity.options[2]);
        }
    }
}
