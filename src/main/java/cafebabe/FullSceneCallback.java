/*
 * Scene-execution callback for a weight scale: whatever errCode it gets, it logs the code and
 * shows the post-add guide dialog for the stored group id. The message and extra arguments are
 * ignored.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.homeservice.utils.DeviceGroupCommUtils;

/**
 * callback for scale execute scene
 *
 */
public class FullSceneCallback implements BaseResultCallback {
    public final MainActivity activity;
    public final String groupId;

    public FullSceneCallback(MainActivity activity, String groupId) {
        this.activity = activity;
        this.groupId = groupId;
    }

    @Override
    public void onResult(int errCode, String message, @Nullable Object extra) {
        AppLogger.info(true, MainActivity.TAG, "FullScene Weight Scale, errCode:", errCode);
        DeviceGroupCommUtils.showGuideDialogAfterAddDevice(groupId);
    }
}
