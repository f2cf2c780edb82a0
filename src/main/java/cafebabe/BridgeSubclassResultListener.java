/*
 * Handles a result callback for the bridge subclass screen by running a UI task on the activity
 * and then updating the activity's state with the result code.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddDeviceBridgeSubclassActivity;

public class BridgeSubclassResultListener implements BaseResultCallback {
    public final AddDeviceBridgeSubclassActivity activity;

    public BridgeSubclassResultListener(AddDeviceBridgeSubclassActivity addDeviceBridgeSubclassActivity) {
        this.activity = addDeviceBridgeSubclassActivity;
    }

    @Override // cafebabe.BaseResultCallback
    public void onResult(int i, String str, @Nullable Object obj) {
        // runOnUiThread runs the task at once when called on the UI thread and otherwise queues
        // it, so its order relative to the state update depends on the calling thread.
        this.activity.runOnUiThread(new BridgeSubclassUiTask(this.activity));
        AddDeviceBridgeSubclassActivity.runUiStateUpdate(this.activity, i);
    }
}
