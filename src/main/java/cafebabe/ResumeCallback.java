package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.smarthome.about.SoftwareUpgradeActivity;

import java.util.Map;

/**
 * The installed plugins read when the upgrade page comes back: their upgrade information is
 * queried again, without the "new version" notice.
 */
public class ResumeCallback implements BaseCallback<Object> {
    public final SoftwareUpgradeActivity activity;

    public ResumeCallback(SoftwareUpgradeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        if (code == 0 && data instanceof Map) {
            activity.queryUpgradeInfoAndNotify((Map) data, false);
        }
    }
}
