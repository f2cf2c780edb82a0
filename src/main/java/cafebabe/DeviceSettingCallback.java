/*
 * Handles the result of a double-click setting query for DeviceSettingActivity. On success it
 * shows the left and right actions as option labels on the UI thread. On error it sends message 2
 * to the activity's handler, and a non-null success result sends it too.
 */
package cafebabe;

import com.huawei.perrier.ota.fiji.activity.DeviceSettingActivity;

/**
 * 获取双击按键设置回调
 *
 */
public class DeviceSettingCallback implements RequestCallback2 {
    public final DeviceSettingActivity mActivity;

    public DeviceSettingCallback(DeviceSettingActivity device) {
        this.mActivity = device;
    }

    @Override
    public void onSuccess(Object obj) {
        // A null result returns before message 2 is sent, unlike onError.
        if (obj == null) {
            return;
        }
        final DoubleClickAction doubleClickAction = (DoubleClickAction) obj;
        DeviceSettingActivity.getTag();
        Log.debug("DeviceSettingActivity", StringUtils2.newBuilder("getDoubleClickAction ").append(doubleClickAction.leftAction).append(";").append(doubleClickAction.rightAction).toString());
        // The labels are views of the activity, so they are set on the UI thread; message 2 below
        // is sent right after posting, not after the labels change.
        this.mActivity.runOnUiThread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                String[] strArr;
                int rightAction = doubleClickAction.rightAction;
                int leftAction = doubleClickAction.leftAction;
                // Negative actions are treated as 255, so -1 shows mDoubleClickOptions[2], the
                // same label as 255.
                if (rightAction < 0) {
                    rightAction = 255;
                }
                if (leftAction < 0) {
                    leftAction = 255;
                }
                DeviceSettingActivity deviceSettingActivity = DeviceSettingCallback.this.mActivity;
                strArr = deviceSettingActivity.mDoubleClickOptions;
                if (strArr != null) {
                    // Actions 0 and 1 index the options directly and 255 uses index 2; any other
                    // value leaves that label as it was, and nothing changes while
                    // mDoubleClickOptions is null.
                    if (rightAction == 0 || rightAction == 1) {
                        DeviceSettingCallback.this.mActivity.mDoubleClickRightText.setText(DeviceSettingCallback.this.mActivity.mDoubleClickOptions[rightAction]);
                    } else if (rightAction == 255) {
                        deviceSettingActivity.mDoubleClickRightText.setText(strArr[2]);
                    }
                    if (leftAction == 0 || leftAction == 1) {
                        DeviceSettingCallback.this.mActivity.mDoubleClickLeftText.setText(DeviceSettingCallback.this.mActivity.mDoubleClickOptions[leftAction]);
                    } else if (leftAction == 255) {
                        DeviceSettingCallback.this.mActivity.mDoubleClickLeftText.setText(DeviceSettingCallback.this.mActivity.mDoubleClickOptions[2]);
                    }
                }
            }
        });
        this.mActivity.mHandler.sendEmptyMessage(2);
    }

    @Override
    public void onError(int i) {
        this.mActivity.mHandler.sendEmptyMessage(2);
    }
}
