/*
 * Turns each progress change on the lamp pull view into a brightness control command, sent through
 * the fragment's detail activity, with the progress value used directly as the brightness.
 */
package cafebabe;

import com.huawei.app.devicecontrol.activity.fragment.DeviceBridgeLightFragment;
import com.huawei.app.devicecontrol.view.LampPullBackGroundView;

import java.util.HashMap;

public class LampBrightnessListener implements LampPullBackGroundView.ProgressListener {
    public final DeviceBridgeLightFragment fragment;

    public LampBrightnessListener(DeviceBridgeLightFragment deviceBridgeLightFragment) {
        this.fragment = deviceBridgeLightFragment;
    }

    @Override // com.huawei.app.devicecontrol.view.LampPullBackGroundView.ProgressListener
    public void onProgressChanged(int i) {
        // Capacity 1 because the command carries a single "brightness" entry, and the int is
        // autoboxed to an Integer.
        HashMap hashMap = new HashMap(1);
        hashMap.put("brightness", i);
        this.fragment.detailActivity.sendControlCommand("brightness", hashMap);
    }
}
